/*
 * Wraps the reply's top-level "data" object as a CommodityDetailDataResponse; getData returns null
 * when that key is absent, so callers check it before reading details.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityDetailResponse {

    @SerializedName("data")
    @Expose
    private CommodityDetailDataResponse data;

    public CommodityDetailDataResponse getData() {
        return data;
    }

    public void setData(CommodityDetailDataResponse data) {
        this.data = data;
    }

}
