/*
 * Read-only description of one monitoring station by identifier, full and short names, region and
 * Location; the class declares no constructor or setters, so nothing inside it assigns the fields.
 */
package app.ispu.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

public class IspuRegion {

    private Location location;
    /**
     * locationName has no getter and is reached only through toString.
     */
    private String locationName;
    private String locationRegion;
    private String locationShortName;
    private String stationId;

    public Location getLocation() {
        return location;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getLocationShortName() {
        return locationShortName;
    }

    public String getStationId() {
        return stationId;
    }

    @Override
    public String toString() {
        return "IspuRegion{" +
                "stationId='" + stationId + '\'' +
                ", locationName='" + locationName + '\'' +
                ", locationShortName='" + locationShortName + '\'' +
                ", locationRegion='" + locationRegion + '\'' +
                ", location=" + location +
                '}';
    }
}
