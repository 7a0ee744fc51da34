/*
 * Gson model for one entry of the download history in SyrefenData; its two string fields are
 * mapped from snake_case keys and exposed through getters only.
 */
package syrefen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyrefenDownloadHistory  {

    @SerializedName("nama_pengunduh")
    @Expose
    private String namaPengunduh;
    @SerializedName("tgl_unduh")
    @Expose
    private String tglUnduh;

    public String getNamaPengunduh() {
        return namaPengunduh;
    }

    public String getTglUnduh() {
        return tglUnduh;
    }
}
