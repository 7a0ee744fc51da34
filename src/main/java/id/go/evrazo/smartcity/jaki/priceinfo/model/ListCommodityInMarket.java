/*
 * Describes one commodity row inside a market's price list. A row holds the commodity's name and
 * image, the current and previous price with their dates, and a status and change value. Only the
 * name, image, price and status have getters. The ids, dates, previous price, change and
 * consumedAt are shown only by toString.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class ListCommodityInMarket {
    private String commodityId;
    private String commodityName;
    private String commodityImageUrl;
    private String priceDate;
    private String prevDate;
    /**
     * Both prices are boxed Integers, so either can be null without the other being null.
     */
    private Integer price;
    private Integer prevPrice;
    private String status;
    private Integer changed;
    private String consumedAt;

    public String getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null fields print as the text null, and each value is quoted, including the numeric ones.
     */
    @Override
    public String toString() {
        return "ListMarketInCommodity{" +
                "commodityId='" + commodityId + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", commodityImageUrl='" + commodityImageUrl + '\'' +
                ", priceDate='" + priceDate + '\'' +
                ", prevDate='" + prevDate + '\'' +
                ", price='" + price + '\'' +
                ", prevPrice='" + prevPrice + '\'' +
                ", status='" + status + '\'' +
                ", changed='" + changed + '\'' +
                ", consumedAt='" + consumedAt + '\'' +
                '}';
    }
}
