/*
 * Wraps the "data" array of a JSON response as a list of ImageActivitiesDataResponse entries; the
 * list is null if the key is absent and empty for an empty array.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageActivitiesResponse {

    @SerializedName("data")
    @Expose
    private List<ImageActivitiesDataResponse> data = null;

    public List<ImageActivitiesDataResponse> getData() {
        return data;
    }

    public void setData(List<ImageActivitiesDataResponse> data) {
        this.data = data;
    }

}
