/*
 * Holds one pump-house reading and inherits the type field from FloodRecord. Pump counts, time and
 * weather are all Strings stored exactly as given.
 */
package app.map.model;

public class PumpHouseData extends FloodRecord {
    private String dateTime;
    private String ketinggian;
    /**
     * Exposed as getOperatingPumps and setOperatingPumps. The value is a String, so arithmetic on
     * it requires parsing first.
     */
    private String pompaOperasi;
    /**
     * Exposed as getStandbyPumps and setStandbyPumps, also as unparsed text.
     */
    private String pompaSiaga;
    private String pumpHouseName;
    private String pumpHouseStream;
    /**
     * Exposed as getTotalPumps and setTotalPumps. Nothing in this class checks it against the
     * operating and standby counts.
     */
    private String totalPompa;
    private String weatherName;

    // Getter methods
    public String getDateTime() { return dateTime; }
    public String getOperatingPumps() { return pompaOperasi; }
    public String getStandbyPumps() { return pompaSiaga; }
    public String getPumpHouseName() { return pumpHouseName; }
    public String getPumpHouseStream() { return pumpHouseStream; }
    public String getTotalPumps() { return totalPompa; }
    public String getWeatherName() { return weatherName; }


    public void setDateTime(String value) { this.dateTime = value; }
    public void setWaterLevel(String value) { this.ketinggian =value; }
    public void setOperatingPumps(String value) { this.pompaOperasi = value; }
    public void setStandbyPumps(String value) { this.pompaSiaga = value; }
    public void setPumpHouseName(String value) { this.pumpHouseName = value; }
    public void setPumpHouseStream(String value) { this.pumpHouseStream = value; }
    public void setTotalPumps(String value) { this.totalPompa = value; }
    public void setWeatherName(String value) { this.weatherName = value; }

}
