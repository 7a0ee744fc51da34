/*
 * Gson model wrapping the single link string returned in a download response.
 */
package syrefen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyrefenLinkData {

    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}
