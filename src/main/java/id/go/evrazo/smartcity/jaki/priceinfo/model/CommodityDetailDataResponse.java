/*
 * Holds the body of a single-commodity detail reply, which CommodityDetailResponse exposes under
 * its "data" key. Gson maps each snake_case key in the @SerializedName annotations onto a field.
 * The lowest, highest and average price blocks are parsed into their own nested types rather than
 * flat numbers. Every field is a reference type, so a key missing from the reply leaves that field
 * null rather than zero or empty, and callers must check before unboxing or dereferencing.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityDetailDataResponse {

    /**
     * Boxed Integer here, while ListCommodityDataResponse reads commodity_id as a String, so an id
     * taken from a list item must be converted before it is compared with this one.
     */
    @SerializedName("commodity_id")
    @Expose
    private Integer commodityId;
    @SerializedName("commodity_name")
    @Expose
    private String commodityName;
    @SerializedName("commodity_image_url")
    @Expose
    private String commodityImageUrl;
    @SerializedName("commodity_unit")
    @Expose
    private String commodityUnit;
    /**
     * Kept as the raw text the server sends; nothing in this class parses it or checks its format.
     */
    @SerializedName("price_date")
    @Expose
    private String priceDate;
    @SerializedName("commodity_price_lowest")
    @Expose
    private CommodityDetailPriceLowest commodityPriceLowest;
    @SerializedName("commodity_price_highest")
    @Expose
    private CommodityDetailPriceHighest commodityPriceHighest;
    @SerializedName("commodity_price_average")
    @Expose
    private CommodityDetailPriceAverage commodityPriceAverage;

    public Integer getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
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

    public CommodityDetailPriceLowest getCommodityPriceLowest() {
        return commodityPriceLowest;
    }

    public void setCommodityPriceLowest(CommodityDetailPriceLowest commodityPriceLowest) {
        this.commodityPriceLowest = commodityPriceLowest;
    }

    public CommodityDetailPriceHighest getCommodityPriceHighest() {
        return commodityPriceHighest;
    }

    public void setCommodityPriceHighest(CommodityDetailPriceHighest commodityPriceHighest) {
        this.commodityPriceHighest = commodityPriceHighest;
    }

    public CommodityDetailPriceAverage getCommodityPriceAverage() {
        return commodityPriceAverage;
    }

    public void setCommodityPriceAverage(CommodityDetailPriceAverage commodityPriceAverage) {
        this.commodityPriceAverage = commodityPriceAverage;
    }

}
