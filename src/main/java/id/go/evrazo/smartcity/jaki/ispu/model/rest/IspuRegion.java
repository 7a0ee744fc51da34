package id.go.evrazo.smartcity.jaki.ispu.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.Location;

/**
 * A known monitoring station from the bundled location file: where it stands and the region it
 * reports for.
 */
public class IspuRegion {
    private String stationId;
    private String locationRegion;
    private String locationShortName;
    private Location location;

    public String getStationId() {
        return stationId;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getLocationShortName() {
        return locationShortName;
    }

    public Location getLocation() {
        return location;
    }
}
