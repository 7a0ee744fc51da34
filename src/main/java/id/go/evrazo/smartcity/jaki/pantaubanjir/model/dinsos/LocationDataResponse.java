/*
 * Gson model of one place in a flood relief reply: name, type and address as text, plus a position
 * as two boxed Doubles; each field is null when its key is absent.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place that serves a flood (a shelter or a kitchen, by type), with its address and position.
 */
public class LocationDataResponse {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * type is raw text; no set of values is checked here.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Boxed, so a place without coordinates keeps null; both must be checked before unboxing, for
     * example to build a map position.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
