/*
 * Gathers ListMarketDataResponse items from the reply's "data" array; callers should iterate
 * getData only after checking it is not null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMarketResponse {

    @SerializedName("data")
    @Expose
    private List<ListMarketDataResponse> data = null;

    public List<ListMarketDataResponse> getData() {
        return data;
    }

    public void setData(List<ListMarketDataResponse> data) {
        this.data = data;
    }

}
