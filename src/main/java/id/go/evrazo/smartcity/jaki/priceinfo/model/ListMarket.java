/*
 * Describes one market row: contact details, address, image, postal code, city and distance
 * values. Getters cover the display fields and the distance fields. The city and postal code
 * fields are shown only by toString.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public class ListMarket {
    private String marketId;
    private String marketPhone;
    private String marketName;
    private String marketAddress;
    private String marketImageUrl;
    private String marketPostalCode;
    private String marketCityId;
    private String marketCityName;
    /**
     * The four distance fields are independent. distanceUnit and distanceMeter are Integers and
     * distance and distanceKm are Doubles, and the class derives none of them from another.
     */
    private Integer distanceUnit;
    private Double distanceKm;
    private Double distance;
    private Integer distanceMeter;

    /**
     * Returns the boxed value, which may be null, so a caller must check it before unboxing.
     */
    public Double getDistanceKm() {
        return distanceKm;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Returns the boxed value, which may be null, so a caller must check it before unboxing.
     */
    public Integer getDistanceMeter() {
        return distanceMeter;
    }

    public Integer getDistanceUnit() {
        return distanceUnit;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMarketImageUrl() {
        return marketImageUrl;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketPhone() {
        return marketPhone;
    }

    /**
     * Null fields print as the text null, and numeric values are quoted like the strings.
     */
    @Override
    public String toString() {
        return "ListMarket{" +
                "marketId='" + marketId + '\'' +
                ", marketPhone='" + marketPhone + '\'' +
                ", marketName='" + marketName + '\'' +
                ", marketAddress='" + marketAddress + '\'' +
                ", marketImageUrl='" + marketImageUrl + '\'' +
                ", marketPostalCode='" + marketPostalCode + '\'' +
                ", marketCityId='" + marketCityId + '\'' +
                ", marketCityName='" + marketCityName + '\'' +
                ", distance='" + distance + '\'' +
                ", distanceMeter='" + distanceMeter + '\'' +
                ", distanceUnit='" + distanceUnit + '\'' +
                ", distanceKm='" + distanceKm + '\'' +
                '}';
    }
}
