/*
 * Wraps the "data" array of a JSON response as a list of LocationDataResponse entries, which is
 * null when the key is absent and empty when the array is empty.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResponse {

    @SerializedName("data")
    @Expose
    private List<LocationDataResponse> data = null;

    public List<LocationDataResponse> getData() {
        return data;
    }

    public void setData(List<LocationDataResponse> data) {
        this.data = data;
    }

}
