/*
 * Describes one commodity row in a price list. A row holds identity and names, unit and image, the
 * current and previous price with their dates, a status and change value, the market where the
 * price was taken, and the distance to that market in several forms. The getters expose only the
 * display fields. The previous values, change, market id, consumedAt and distances appear only in
 * toString.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class ListCommodity {
    private String commodityId;
    private String commodityName;
    private String commodityShortName;
    private String commodityImageUrl;
    private String commodityUnit;
    private String priceDate;
    /**
     * prevDate and prevPrice hold an earlier reading kept alongside priceDate and price. No getter
     * returns them.
     */
    private String prevDate;
    private Integer price;
    private Integer prevPrice;
    private String status;
    private Integer changed;
    private String marketId;
    private String marketName;
    private String consumedAt;
    /**
     * Distance is stored in four fields: the Doubles distance and distanceKm and the Integers
     * distanceUnit and distanceMeter. The class never converts between them, so each holds only
     * what was assigned to it.
     */
    private Double distance;
    private Integer distanceUnit;
    private Double distanceKm;
    private Integer distanceMeter;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityShortName() {
        return commodityShortName;
    }

    public String getCommodityUnit() {
        return commodityUnit;
    }

    public String getMarketName() {
        return marketName;
    }

    /**
     * Returns the boxed price. It is null when no price was set, so a caller must check it before
     * unboxing.
     */
    public Integer getPrice() {
        return price;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Every field is printed, with nulls shown as the text null. The short name appears under the
     * label commodityUnit, so that label occurs twice in the output.
     */
    @Override
    public String toString() {
        return "ListMarketInCommodity{" +
                "commodityId='" + commodityId + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", commodityUnit='" + commodityShortName + '\'' +
                ", commodityImageUrl='" + commodityImageUrl + '\'' +
                ", commodityUnit='" + commodityUnit + '\'' +
                ", priceDate='" + priceDate + '\'' +
                ", prevDate='" + prevDate + '\'' +
                ", price='" + price + '\'' +
                ", prevPrice='" + prevPrice + '\'' +
                ", status='" + status + '\'' +
                ", changed='" + changed + '\'' +
                ", marketId='" + marketId + '\'' +
                ", marketName='" + marketName + '\'' +
                ", consumedAt='" + consumedAt + '\'' +
                ", distance='" + distance + '\'' +
                ", distanceUnit='" + distanceUnit + '\'' +
                ", distanceKm='" + distanceKm + '\'' +
                ", distanceMeter='" + distanceMeter + '\'' +
                '}';
    }
}
