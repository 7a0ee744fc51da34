/*
 * Maps the top-level "data" array to ListCommodityInMarketDataResponse items; the setter stores
 * and the getter returns the same list reference, so changes a caller makes show through both.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCommodityInMarketResponse {

    @SerializedName("data")
    @Expose
    private List<ListCommodityInMarketDataResponse> data = null;

    public List<ListCommodityInMarketDataResponse> getData() {
        return data;
    }

    public void setData(List<ListCommodityInMarketDataResponse> data) {
        this.data = data;
    }

}
