/*
 * One departure in a direction's schedule: a train id, a departure time string and the list of
 * stops the train makes, plus a mutable expanded flag that DirectionSchedule.collapseAll resets to
 * false.
 */
package app.mrt;

import java.util.List;

public class ScheduleTime {

    private String trainId;

    private String time;

    private List<JourneyStop> journey;

    /**
     * Defaults to false and is included in toString along with the other fields.
     */
    private boolean expanded;

    public List<JourneyStop> getJourney() {
        return journey;
    }

    public String getTime() {
        return time;
    }

    public String getTrainId() {
        return trainId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setJourney(List<JourneyStop> journey) {
        this.journey = journey;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public ScheduleTime() {
    }

    @Override
    public String toString() {
        return "MrtScheduleTime{" +
                "trainId='" + trainId + '\'' +
                ", time='" + time + '\'' +
                ", journey=" + journey +
                ", expanded=" + expanded +
                '}';
    }
}
