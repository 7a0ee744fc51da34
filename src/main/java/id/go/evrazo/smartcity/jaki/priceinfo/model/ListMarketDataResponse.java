/*
 * Describes one market in a market list reply: its id, name, city, address, phone, postal code,
 * image and several distance values. Gson fills each field from the key in its @SerializedName,
 * and ListMarketResponse gathers these items from its "data" array. Every field is boxed or a
 * String, so a key missing from an item stays null instead of taking a default.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListMarketDataResponse {

    /**
     * A String id, the same type MarketDetailDataResponse and ListCommodityDataResponse use for
     * market_id.
     */
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    /**
     * Unlike market_id, the city id is read as an Integer, so a non-numeric value in the reply
     * fails the parse.
     */
    @SerializedName("market_city_id")
    @Expose
    private Integer marketCityId;
    @SerializedName("market_city_name")
    @Expose
    private String marketCityName;
    @SerializedName("market_address")
    @Expose
    private String marketAddress;
    /**
     * Phone and postal code are Strings, so leading zeros or separators in them are kept exactly
     * as sent.
     */
    @SerializedName("market_phone")
    @Expose
    private String marketPhone;
    @SerializedName("market_postal_code")
    @Expose
    private String marketPostalCode;
    @SerializedName("market_image_url")
    @Expose
    private String marketImageUrl;
    /**
     * The four distance fields are stored as sent and never checked against each other;
     * distance_unit is an Integer whose values this class does not interpret.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("distance_unit")
    @Expose
    private Integer distanceUnit;
    @SerializedName("distance_km")
    @Expose
    private Double distanceKm;
    @SerializedName("distance_meter")
    @Expose
    private Integer distanceMeter;

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public Integer getMarketCityId() {
        return marketCityId;
    }

    public void setMarketCityId(Integer marketCityId) {
        this.marketCityId = marketCityId;
    }

    public String getMarketCityName() {
        return marketCityName;
    }

    public void setMarketCityName(String marketCityName) {
        this.marketCityName = marketCityName;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public String getMarketPhone() {
        return marketPhone;
    }

    public void setMarketPhone(String marketPhone) {
        this.marketPhone = marketPhone;
    }

    public String getMarketPostalCode() {
        return marketPostalCode;
    }

    public void setMarketPostalCode(String marketPostalCode) {
        this.marketPostalCode = marketPostalCode;
    }

    public String getMarketImageUrl() {
        return marketImageUrl;
    }

    public void setMarketImageUrl(String marketImageUrl) {
        this.marketImageUrl = marketImageUrl;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(Integer distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public Double getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(Double distanceKm) {
        this.distanceKm = distanceKm;
    }

    public Integer getDistanceMeter() {
        return distanceMeter;
    }

    public void setDistanceMeter(Integer distanceMeter) {
        this.distanceMeter = distanceMeter;
    }

}
