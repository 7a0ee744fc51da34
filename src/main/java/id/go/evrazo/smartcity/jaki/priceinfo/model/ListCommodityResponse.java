/*
 * Collects ListCommodityDataResponse items from the reply's "data" array; a missing key leaves
 * getData returning null rather than an empty list.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCommodityResponse {

    @SerializedName("data")
    @Expose
    private List<ListCommodityDataResponse> data = null;

    public List<ListCommodityDataResponse> getData() {
        return data;
    }

    public void setData(List<ListCommodityDataResponse> data) {
        this.data = data;
    }

}
