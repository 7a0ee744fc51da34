/*
 * Mutable description of a place, filled in field by field through setters after the no-argument
 * constructor leaves everything unset. Seven values can be set, but only the display name,
 * location and type can be read back.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.common.model.Location;

public class PlaceInfo {

    private String placeId;
    private String license;
    private String type;
    private double boundingBox[];
    private String pointClass;
    private String displayName;
    private Location location;

    public PlaceInfo() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public Location getLocation() {
        return location;
    }

    public String getType() {
        return type;
    }


    /**
     * Stores the caller's array itself, so later changes to that array are seen here.
     */
    public void setBoundingBox(double boundingBox[]) {
        this.boundingBox = boundingBox;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPointClass(String pointClass) {
        this.pointClass = pointClass;
    }

    public void setType(String type) {
        this.type = type;
    }
}
