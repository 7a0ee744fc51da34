/*
 * Holds one market's price record for the highest entry of a commodity detail: the market name, an
 * integer price and a consumedAt string that only toString exposes.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class CommodityDetailPriceHighest {
    private String marketName;
    /**
     * Price is a boxed Integer, so it can be null, and unboxing it into an int would throw.
     */
    private Integer price;
    private String consumedAt;

    public String getMarketName() {
        return marketName;
    }

    public Integer getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "CommodityDetailPriceHighest{" +
                "marketName='" + marketName + '\'' +
                ", price='" + price + '\'' +
                ", consumedAt='" + consumedAt + '\'' +
                '}';
    }
}
