/*
 * Wraps the reply's top-level "data" object as a MarketDetailDataResponse; getData returns null
 * when the reply carries no such key.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketDetailResponse {

    @SerializedName("data")
    @Expose
    private MarketDetailDataResponse data;

    public MarketDetailDataResponse getData() {
        return data;
    }

    public void setData(MarketDetailDataResponse data) {
        this.data = data;
    }

}
