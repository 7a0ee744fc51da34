/*
 * Base class that supplies a single String type field to FloodGateData, ObservationPostData,
 * PumpHouseData and WaterLevelReport.
 */
package app.map.model;

public class FloodRecord {
    private String type;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
