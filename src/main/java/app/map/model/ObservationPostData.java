/*
 * Holds one observation-post reading and inherits the type field from FloodRecord. All properties
 * are Strings passed through untouched by the accessors, so formatting and numeric meaning are
 * left to callers.
 */
package app.map.model;

public class ObservationPostData extends FloodRecord {
    private String dateTime;
    /**
     * Reached through getWaterLevel and setWaterLevel, with the same accessor names that
     * FloodGateData uses for its own field.
     */
    private String ketinggian;
    private String observationPostName;
    private String observationPostStream;
    private String observationWeatherName;
    /**
     * Reached through getAlertStatus and setAlertStatus and kept as unparsed text.
     */
    private String statusSiaga;

    // Getter methods
    public String getDateTime() { return dateTime; }
    public String getWaterLevel() { return ketinggian; }
    public String getObservationPostName() { return observationPostName; }
    public String getObservationPostStream() { return observationPostStream; }
    public String getObservationWeatherName() { return observationWeatherName; }
    public String getAlertStatus() { return statusSiaga; }


    public void setDateTime(String value) { this.dateTime = value; }
    public void setWaterLevel(String value) { this.ketinggian = value;};
    public void setObservationPostName(String value) { this.observationPostName = value; }
    public void setObservationPostStream(String value) { this.observationPostStream = value; }
    public void setObservationWeatherName(String value) { this.observationWeatherName = value; }
    public void setAlertStatus(String value) { this.statusSiaga = value; }
}
