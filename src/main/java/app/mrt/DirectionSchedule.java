/*
 * Holds one direction of travel, a from/to pair with its list of departure times, and can reset
 * every listed time to collapsed.
 */
package app.mrt;

import java.util.List;

public class DirectionSchedule {

    private String from;

    private List<ScheduleTime> schedule;

    private String to;

    /**
     * Requires schedule to be set, because a null list would throw when iterated.
     */
    public void collapseAll() {
        for ( ScheduleTime time: schedule ) {
            time.setExpanded(false);
        }
    }

    public String getFrom() {
        return from;
    }

    public List<ScheduleTime> getSchedule() {
        return schedule;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSchedule(List<ScheduleTime> schedule) {
        this.schedule = schedule;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public DirectionSchedule() {
    }
}
