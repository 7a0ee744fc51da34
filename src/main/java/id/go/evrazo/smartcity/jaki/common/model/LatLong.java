/*
 * Serializable pair of nullable latitude and longitude values, compared and hashed by value.
 */
package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;

public class LatLong implements Serializable {

    private Double latitude;
    private Double longitude;

    public LatLong(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LatLong latLong = (LatLong) o;

        // Null-aware comparison: two null latitudes match, and a null against a non-null does not;
        // Double.equals also treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (latitude != null ? !latitude.equals(latLong.latitude) : latLong.latitude != null)
            return false;
        return longitude != null ? longitude.equals(latLong.longitude) : latLong.longitude == null;
    }

    @Override
    public int hashCode() {
        // Hash is 31 * latitude hash + longitude hash, with null counted as 0, so both null gives
        // 0; equal objects always hash alike.
        int result = latitude != null ? latitude.hashCode() : 0;
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints, for example, GpsLocation{latitude=1.5, longitude=2.0}, with null shown as
        // "null".
        return "GpsLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    /**
     * Leaves both coordinates null, a case that equals and hashCode handle.
     */
    public LatLong() {
    }
}
