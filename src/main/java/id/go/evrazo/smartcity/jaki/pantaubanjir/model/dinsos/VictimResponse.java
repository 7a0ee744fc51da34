/*
 * Wraps the "data" array of a JSON response as a list of VictimDataResponse entries, which is null
 * when the key is absent and empty when the array is empty.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VictimResponse {

    @SerializedName("data")
    @Expose
    private List<VictimDataResponse> data = null;

    public List<VictimDataResponse> getData() {
        return data;
    }

    public void setData(List<VictimDataResponse> data) {
        this.data = data;
    }

}
