/*
 * Describes one item of a commodity list reply: the commodity's names, image and unit, its price
 * and prev_price with their dates, a market id and name, and several distance values. Gson fills
 * each field from the snake_case key in its @SerializedName, and ListCommodityResponse collects
 * these items from its "data" array. Every field is boxed or a String, so a key absent from an
 * item leaves null, and callers unboxing price, prevPrice, changed or any distance value must
 * check for null first.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListCommodityDataResponse {

    /**
     * A String here, while CommodityDetailDataResponse holds commodity_id as an Integer, so the
     * two cannot be compared directly without conversion.
     */
    @SerializedName("commodity_id")
    @Expose
    private String commodityId;
    @SerializedName("commodity_name")
    @Expose
    private String commodityName;
    @SerializedName("commodity_short_name")
    @Expose
    private String commodityShortName;
    @SerializedName("commodity_image_url")
    @Expose
    private String commodityImageUrl;
    @SerializedName("commodity_unit")
    @Expose
    private String commodityUnit;
    /**
     * Both price_date and prev_date stay as the server's raw strings; no parsing or ordering check
     * happens in this class.
     */
    @SerializedName("price_date")
    @Expose
    private String priceDate;
    @SerializedName("prev_date")
    @Expose
    private String prevDate;
    /**
     * Gson reads price and prev_price as whole numbers, so a JSON value with a fractional part,
     * such as 12.5, fails the whole parse instead of being rounded.
     */
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("prev_price")
    @Expose
    private Integer prevPrice;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stored as delivered; nothing here computes it from price and prev_price or checks it against
     * them.
     */
    @SerializedName("changed")
    @Expose
    private Integer changed;
    /**
     * market_id is a String, the same type ListMarketDataResponse and MarketDetailDataResponse
     * use, so ids can be matched across those classes directly.
     */
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("consumed_at")
    @Expose
    private String consumedAt;
    /**
     * distance, distance_unit, distance_km and distance_meter are parsed independently and no rule
     * here ties them together, so code that shows a distance must pick one field and handle it
     * being null.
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

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityShortName() {
        return commodityShortName;
    }

    public void setCommodityShortName(String commodityShortName) {
        this.commodityShortName = commodityShortName;
    }

    public String getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public void setCommodityImageUrl(String commodityImageUrl) {
        this.commodityImageUrl = commodityImageUrl;
    }

    public String getCommodityUnit() {
        return commodityUnit;
    }

    public void setCommodityUnit(String commodityUnit) {
        this.commodityUnit = commodityUnit;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getPrevDate() {
        return prevDate;
    }

    public void setPrevDate(String prevDate) {
        this.prevDate = prevDate;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getPrevPrice() {
        return prevPrice;
    }

    public void setPrevPrice(Integer prevPrice) {
        this.prevPrice = prevPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getChanged() {
        return changed;
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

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

    public String getConsumedAt() {
        return consumedAt;
    }

    public void setConsumedAt(String consumedAt) {
        this.consumedAt = consumedAt;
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
