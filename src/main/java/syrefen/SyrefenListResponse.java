/*
 * Gson model for a list response whose data array becomes SyrefenData items; the list is null when
 * the key is absent.
 */
package syrefen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyrefenListResponse {

    @SerializedName("data")
    @Expose
    private List<SyrefenData> data = null;

    public List<SyrefenData> getData() {
        return data;
    }
}
