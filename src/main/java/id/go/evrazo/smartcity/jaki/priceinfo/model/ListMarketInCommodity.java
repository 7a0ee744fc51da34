/*
 * Describes one market's price for a given commodity. Unlike the other row types, its price and
 * changed fields are Strings rather than Integers, so any numeric use needs parsing by the caller.
 * Only the market name, price and status have getters.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class ListMarketInCommodity {
    private String commodityId;
    private String commodityName;
    private String commodityUnit;
    /**
     * Because price is a String, it can hold any text, and a caller that parses it must handle
     * both null and non-numeric values.
     */
    private String price;
    private String priceData;
    private String status;
    private String changed;
    private String marketId;
    private String marketName;
    private String consumedAt;

    public String getMarketName() {
        return marketName;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Prints every field, with nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "ListMarketInCommodity{" +
                "commodityId='" + commodityId + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", commodityUnit='" + commodityUnit + '\'' +
                ", price='" + price + '\'' +
                ", priceData='" + priceData + '\'' +
                ", status='" + status + '\'' +
                ", changed='" + changed + '\'' +
                ", marketId='" + marketId + '\'' +
                ", marketName='" + marketName + '\'' +
                ", consumedAt='" + consumedAt + '\'' +
                '}';
    }
}
