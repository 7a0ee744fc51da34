/*
 * Plain data holder for one stop on a train's journey: a station code, station name and arrival
 * time, all kept as strings, with a full constructor, a no-argument one and setters.
 */
package app.mrt;

public class JourneyStop {

    private String stationCode;

    private String stationName;

    private String arrivalTime;

    public JourneyStop(String stationCode, String stationName, String arrivalTime) {
        this.stationCode = stationCode;
        this.stationName = stationName;
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Leaves all fields null until the setters run.
     */
    public JourneyStop() {
    }
}
