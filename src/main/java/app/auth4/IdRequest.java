package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Body carrying one value under the JSON key id.
 */
public class IdRequest {

    @SerializedName("id")
    private String id;

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

}
