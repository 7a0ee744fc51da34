/*
 * Holds the body of a single-market detail reply, which MarketDetailResponse exposes under its
 * "data" key. Gson maps each snake_case key onto a String field, except market_location, which
 * becomes a nested MarketDetailLocation object. Unlike ListMarketDataResponse, no city or distance
 * keys are read here, and fields missing from the reply stay null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketDetailDataResponse {

    /**
     * A String, like market_id in ListMarketDataResponse, so an id from a list item can be
     * compared here without conversion.
     */
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("market_phone")
    @Expose
    private String marketPhone;
    @SerializedName("market_image_url")
    @Expose
    private String marketImageUrl;
    @SerializedName("market_postal_code")
    @Expose
    private String marketPostalCode;
    @SerializedName("market_address")
    @Expose
    private String marketAddress;
    /**
     * Null whenever the reply omits market_location, so code reading from it must check first.
     */
    @SerializedName("market_location")
    @Expose
    private MarketDetailLocation marketLocation;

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

    public String getMarketPhone() {
        return marketPhone;
    }

    public void setMarketPhone(String marketPhone) {
        this.marketPhone = marketPhone;
    }

    public String getMarketImageUrl() {
        return marketImageUrl;
    }

    public void setMarketImageUrl(String marketImageUrl) {
        this.marketImageUrl = marketImageUrl;
    }

    public String getMarketPostalCode() {
        return marketPostalCode;
    }

    public void setMarketPostalCode(String marketPostalCode) {
        this.marketPostalCode = marketPostalCode;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public MarketDetailLocation getMarketLocation() {
        return marketLocation;
    }

    public void setMarketLocation(MarketDetailLocation marketLocation) {
        this.marketLocation = marketLocation;
    }

}
