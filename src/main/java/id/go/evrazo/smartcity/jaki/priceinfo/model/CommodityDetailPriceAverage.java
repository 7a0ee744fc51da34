package id.go.evrazo.smartcity.jaki.priceinfo.model;

/**
 * Average-price entry over all markets. price is a boxed Double, kept with its fraction, and may be null.
 */
public class CommodityDetailPriceAverage {
    private Double price;

    public Double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "CommodityDetailPriceAverage{" +
                "price='" + price + '\'' +
                '}';
    }
}
