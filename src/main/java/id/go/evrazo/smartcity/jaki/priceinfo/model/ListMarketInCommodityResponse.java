/*
 * Maps the top-level "data" array to ListMarketInCommodityDataResponse items; getData returns the
 * stored list itself, or null if the reply had no "data" key.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMarketInCommodityResponse {

    @SerializedName("data")
    @Expose
    private List<ListMarketInCommodityDataResponse> data = null;

    public List<ListMarketInCommodityDataResponse> getData() {
        return data;
    }

    public void setData(List<ListMarketInCommodityDataResponse> data) {
        this.data = data;
    }

}
