/*
 * Gson model for a response with a status flag and a list of SyrefenListHubunganData items; only
 * the list has a getter, and the list stays null when the JSON omits data.
 */
package syrefen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest.SyrefenListHubunganData;

import java.util.List;

public class SyrefenHubunganResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<SyrefenListHubunganData> data = null;

    public List<SyrefenListHubunganData> getData() {
        return data;
    }
}
