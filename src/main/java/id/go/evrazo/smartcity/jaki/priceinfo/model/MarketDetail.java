/*
 * Holds one market's full details: contact information, address, image, postal code and a nested
 * location. Every field except marketId has a getter. Outside reflection, each getter returns
 * null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class MarketDetail {
    private String marketId;
    private String marketPhone;
    private String marketName;
    private String marketAddress;
    private String marketImageUrl;
    private String marketPostalCode;
    /**
     * The location is a separate nested type, and it is null when no location was set.
     */
    private MarketDetailLocation marketLocation;

    public String getMarketAddress() {
        return marketAddress;
    }

    public String getMarketImageUrl() {
        return marketImageUrl;
    }

    public MarketDetailLocation getMarketLocation() {
        return marketLocation;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketPhone() {
        return marketPhone;
    }

    public String getMarketPostalCode() {
        return marketPostalCode;
    }

    /**
     * The nested location is printed inside quotes through its own toString, and a null field
     * prints as the text null.
     */
    @Override
    public String toString() {
        return "MarketDetail{" +
                "marketId='" + marketId + '\'' +
                ", marketPhone='" + marketPhone + '\'' +
                ", marketName='" + marketName + '\'' +
                ", marketAddress='" + marketAddress + '\'' +
                ", marketImageUrl='" + marketImageUrl + '\'' +
                ", marketPostalCode='" + marketPostalCode + '\'' +
                ", marketLocation='" + marketLocation + '\'' +
                '}';
    }
}
