/*
 * Gson model of a market position, mapping the latitude and longitude keys onto primitive doubles.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Position of a market of a home-screen commodity entry.
 */
public class HomeMarketLocation {
    /**
     * Primitive, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "HomeMarketLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
