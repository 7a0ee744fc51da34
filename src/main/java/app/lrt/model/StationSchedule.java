package app.lrt.model;

import java.util.List;

/**
 * The departures of one station, with the first and last station of its line.
 */
public class StationSchedule {
    private String stationCode;
    private String stationName;
    private String from;
    private String to;
    private List<ScheduleEntry> schedules;

    /**
     * The station name, shown as the screen title.
     */
    public String getTitle() {
        return stationName;
    }

    /**
     * The line's end station that the departures head for.
     */
    public String getLabel() {
        return to;
    }

    public List<ScheduleEntry> getEntries() {
        return schedules;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getFrom() {
        return from;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setSchedules(List<ScheduleEntry> schedules) {
        this.schedules = schedules;
    }
}
