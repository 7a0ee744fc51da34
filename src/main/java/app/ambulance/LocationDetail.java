/*
 * Pairs an Android Location with a point-of-interest name and a street address; the name and
 * address can be read back, while the location only has a setter.
 */
package app.ambulance;

import android.location.Location;

public class LocationDetail {
    private String poi;
    private String address;
    private Location location;

    public String getAddress() {
        return address;
    }

    public String getPoi() {
        return poi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
