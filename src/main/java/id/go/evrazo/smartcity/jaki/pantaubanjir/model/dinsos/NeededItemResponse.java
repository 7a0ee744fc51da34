/*
 * Wraps the "data" array of a JSON response as a list of NeededItemDataResponse entries, which is
 * null when the key is absent and empty when the array is empty.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NeededItemResponse {

    @SerializedName("data")
    @Expose
    private List<NeededItemDataResponse> data = null;

    public List<NeededItemDataResponse> getData() {
        return data;
    }

    public void setData(List<NeededItemDataResponse> data) {
        this.data = data;
    }

}
