package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;

/**
 * A point given by latitude and longitude. It travels in intents as a Serializable and is sent to
 * the server as a "latitude,longitude" parameter.
 */
public class Location implements Serializable {

    private double latitude;
    private double longitude;

    public Location() {
    }

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Takes the coordinates of a platform location; null gives null.
     */
    public static Location from(android.location.Location location) {
        if (location == null) {
            return null;
        }
        return new Location(location.getLatitude(), location.getLongitude());
    }

    public static Location of(android.location.Location location) {
        return from(location);
    }

    /**
     * The "latitude,longitude" form of a query parameter; null when there is no location, so the
     * parameter is left out.
     */
    public static String toParam(Location location) {
        if (location == null) {
            return null;
        }
        return location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * True when other lies within 0.0001 degrees on both axes (about 11 m), the precision the
     * location is sent to the server with; null is never the same.
     */
    public boolean isSameAs(Location other) {
        return other != null
                && Math.abs(latitude - other.latitude) < 0.0001
                && Math.abs(longitude - other.longitude) < 0.0001;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "Location{latitude=" + latitude + ", longitude=" + longitude + '}';
    }
}
