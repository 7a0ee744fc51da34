/*
 * Wraps the "data" array of a JSON response as a list of GivenItemDataResponse entries, which is
 * null when the key is absent and empty when the array is empty.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GivenItemResponse {

    @SerializedName("data")
    @Expose
    private List<GivenItemDataResponse> data = null;

    public List<GivenItemDataResponse> getData() {
        return data;
    }

    public void setData(List<GivenItemDataResponse> data) {
        this.data = data;
    }

}
