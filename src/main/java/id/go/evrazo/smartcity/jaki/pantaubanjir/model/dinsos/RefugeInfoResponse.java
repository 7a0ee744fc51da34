/*
 * Wraps a single "data" object, not a list, as a RefugeInfoDataResponse, which is null when the
 * key is missing or JSON null.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefugeInfoResponse {

    @SerializedName("data")
    @Expose
    private RefugeInfoDataResponse data;

    public RefugeInfoDataResponse getData() {
        return data;
    }

    public void setData(RefugeInfoDataResponse data) {
        this.data = data;
    }

}
