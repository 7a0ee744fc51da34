/*
 * Holds one flood-gate reading and inherits the type field from FloodRecord. Every property is a
 * String stored and returned unchanged by plain accessors, with no parsing, defaults or
 * validation.
 */
package app.map.model;

public class FloodGateData extends FloodRecord {
    private String dateTime;
    private String floodGateName;
    private String floodGateStream;
    /**
     * Read and written through getWaterLevel and setWaterLevel, so code outside this class sees a
     * water-level property rather than the field name ketinggian.
     */
    private String ketinggian;
    /**
     * Exposed as getAlertStatus and setAlertStatus and kept as raw text, so any comparison against
     * status values is a string comparison.
     */
    private String statusSiaga;
    private String weatherName;

    // Getter methods
    public String getDateTime() { return dateTime; }
    public String getFloodGateName() { return floodGateName; }
    public String getFloodGateStream() { return floodGateStream; }
    public String getWaterLevel() { return ketinggian; }
    public String getAlertStatus() { return statusSiaga; }
    public String getWeatherName() { return weatherName; }


    public void setDateTime(String value) { this.dateTime = value; }
    public void setFloodGateName(String value) { this.floodGateName = value; }
    public void setFloodGateStream(String value) { this.floodGateStream = value; }
    public void setWaterLevel(String value) { this.ketinggian = value; }
    public void setAlertStatus(String value) { this.statusSiaga = value; }
    public void setWeatherName(String value) { this.weatherName = value; }
}
