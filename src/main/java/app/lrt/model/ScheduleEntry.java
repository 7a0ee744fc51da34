package app.lrt.model;

import java.util.List;

/**
 * One departure from a station. The stops of its journey stay null until they are loaded, and
 * expanded tells whether its row shows them.
 */
public class ScheduleEntry {
    private String departureTime;
    private String trainId;
    private List<StopTime> stops;
    private boolean expanded;

    /**
     * The train id, which selects the journey to load.
     */
    public String getKey() {
        return trainId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getTrainId() {
        return trainId;
    }

    public List<StopTime> getStops() {
        return stops;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public void setStops(List<StopTime> stops) {
        this.stops = stops;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
