/*
 * Holds one commodity entry for a home listing: the latest price with its date, a status and a
 * change value, and the market where the price was recorded. The class has no getters, so outside
 * reflection its fields can be seen only through toString.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class HomeCommodity {
    private String commodityId;
    private String commodityName;
    private String commodityShortName;
    private String commodityImageUrl;
    private String commodityUnit;
    private String priceDate;
    /**
     * Price and changed are boxed Integers, so either can be null independently of the other.
     */
    private Integer price;
    private String status;
    private Integer changed;
    private String marketId;
    private String marketName;
    private String consumedAt;
    /**
     * marketLocation is stored here, but toString does not print it.
     */
    private HomeMarketLocation marketLocation;

    /**
     * Null fields print as the text null. The short name appears under the label commodityUnit, so
     * that label occurs twice in the output.
     */
    @Override
    public String toString() {
        return "HomeCommodity{" +
                "commodityId='" + commodityId + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", commodityUnit='" + commodityShortName + '\'' +
                ", commodityImageUrl='" + commodityImageUrl + '\'' +
                ", commodityUnit='" + commodityUnit + '\'' +
                ", priceDate='" + priceDate + '\'' +
                ", price='" + price + '\'' +
                ", status='" + status + '\'' +
                ", changed='" + changed + '\'' +
                ", marketId='" + marketId + '\'' +
                ", marketName='" + marketName + '\'' +
                ", consumedAt='" + consumedAt + '\'' +
                '}';
    }
}
