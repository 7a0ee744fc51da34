package app.lrt.model;

/**
 * One stop of a train's journey: the station and the time the train is there.
 */
public class StopTime {
    private final String stationCode;
    private final String stationName;
    private final String time;

    public StopTime(String stationCode, String stationName, String time) {
        this.stationCode = stationCode;
        this.stationName = stationName;
        this.time = time;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTime() {
        return time;
    }
}
