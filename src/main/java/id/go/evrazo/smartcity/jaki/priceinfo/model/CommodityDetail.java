/*
 * Holds one commodity's price summary for a single price date: its identity, name, unit, image
 * link and three separate records for the lowest, average and highest prices. The fields are
 * private and no constructor or setter assigns them, so outside reflection each getter returns
 * null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class CommodityDetail {
    private String commodityId;
    private String commodityName;
    private String commodityImageUrl;
    private String commodityUnit;
    private String priceDate;
    /**
     * Each of the three price records has its own type, and any of them may be null independently
     * of the others.
     */
    private CommodityDetailPriceLowest commodityPriceLowest;
    private CommodityDetailPriceAverage commodityPriceAverage;
    private CommodityDetailPriceHighest commodityPriceHighest;

    public String getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public CommodityDetailPriceAverage getCommodityPriceAverage() {
        return commodityPriceAverage;
    }

    public CommodityDetailPriceHighest getCommodityPriceHighest() {
        return commodityPriceHighest;
    }

    public CommodityDetailPriceLowest getCommodityPriceLowest() {
        return commodityPriceLowest;
    }

    public String getCommodityUnit() {
        return commodityUnit;
    }

    public String getPriceDate() {
        return priceDate;
    }

    /**
     * Concatenation prints a null field as the text null, so this never throws on an empty object.
     * Each nested price record is rendered inside quotes through its own toString.
     */
    @Override
    public String toString() {
        return "ListMarketInCommodity{" +
                "commodityId='" + commodityId + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", commodityImageUrl='" + commodityImageUrl + '\'' +
                ", commodityUnit='" + commodityUnit + '\'' +
                ", priceDate='" + priceDate + '\'' +
                ", commodityDetailPriceLowest='" + commodityPriceLowest + '\'' +
                ", commodityDetailPriceAverage='" + commodityPriceAverage + '\'' +
                ", commodityDetailPriceHighest='" + commodityPriceHighest + '\'' +
                '}';
    }
}
