/*
 * Gson model for one item of SyrefenListResponse. Its string and integer fields are read from
 * snake_case JSON keys, and it also holds a list of SyrefenDownloadHistory entries. Only getters
 * are provided, so values come solely from deserialization.
 */
package syrefen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyrefenData  {

    @SerializedName("nop")
    @Expose
    private String nop;
    @SerializedName("thn_pajak")
    @Expose
    private String thnPajak;
    @SerializedName("rn")
    @Expose
    private Integer rn;
    @SerializedName("alamat_op")
    @Expose
    private String alamatOP;
    @SerializedName("link_download")
    @Expose
    private String linkDownload;
    /**
     * Stays null when the JSON lacks this key; an empty array gives an empty list.
     */
    @SerializedName("riwayat_unduh")
    @Expose
    private List<SyrefenDownloadHistory> riwayatUnduh = null;

    public String getAlamatOp() {
        return alamatOP;
    }

    public String getLinkDownload() {
        return linkDownload;
    }

    public String getNop() {
        return nop;
    }

    public List<SyrefenDownloadHistory> getRiwayatUnduh() {
        return riwayatUnduh;
    }

    public Integer getRn() {
        return rn;
    }

    public String getThnPajak() {
        return thnPajak;
    }

}
