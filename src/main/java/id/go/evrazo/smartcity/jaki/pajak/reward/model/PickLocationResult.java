/*
 * Serializable holder for a picked map Location, read and written through its getter and setter.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

public class PickLocationResult implements Serializable {
    private String address;
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
