/*
 * Maps the reply's top-level "data" array to a list of HomeCommodityDataResponse items; getData
 * yields null, not an empty list, when that key is missing.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCommodityResponse {

    @SerializedName("data")
    @Expose
    private List<HomeCommodityDataResponse> data = null;

    public List<HomeCommodityDataResponse> getData() {
        return data;
    }

    public void setData(List<HomeCommodityDataResponse> data) {
        this.data = data;
    }

}
