/*
 * Gson model of a market position in the detail reply, with latitude and longitude as primitive
 * doubles.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Position of a market in its detail reply.
 */
public class MarketDetailLocation {
    /**
     * A missing key leaves 0.0, indistinguishable from a real zero.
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
        return "MarketDetailLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
