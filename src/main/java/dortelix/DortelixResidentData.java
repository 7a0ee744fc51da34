/*
 * Gson model for a resident lookup response: each field is filled from the JSON key named in its
 * @SerializedName, and the getters hand the values back unchanged. Every value, dates included, is
 * kept as a String, so parsing is left to callers. A nested error object is mapped from the error
 * key. @Expose only takes effect when the Gson instance is built to exclude fields that lack it.
 */
package dortelix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortelixResidentData {

    @SerializedName("nik")
    @Expose
    private String nik;

    @SerializedName("nama_lengkap")
    @Expose
    private String namaLengkap;

    /**
     * tgl_lahir is kept as raw text; no format is checked here.
     */
    @SerializedName("tgl_lahir")
    @Expose
    private String tglLahir;

    @SerializedName("hubungan_keluarga")
    @Expose
    private String hubunganKeluarga;

    @SerializedName("id_unit")
    @Expose
    private String idUnit;

    @SerializedName("no_unit")
    @Expose
    private String noUnit;

    @SerializedName("nama_dortelix")
    @Expose
    private String namaDortelix;

    @SerializedName("nama_blok_tower")
    @Expose
    private String namaBlokTower;

    @SerializedName("lantai")
    @Expose
    private String lantai;

    @SerializedName("no_sp")
    @Expose
    private String noSp;

    @SerializedName("nama_pemegang_sp")
    @Expose
    private String namaPemegangSp;

    @SerializedName("last_update")
    @Expose
    private String lastUpdate;


    /**
     * Null when the response has no error key; getError returns it as is.
     */
    @SerializedName("error")
    @Expose
    private DortelixError error;

    public DortelixError getError() {
        return error;
    }

    /**
     * Non-static inner class, so every instance needs an enclosing DortelixResidentData. Its code and
     * message fields have no getters.
     */
    public class DortelixError{

        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("message")
        @Expose
        private String message;


    }

    /**
     * Each getter returns null when its key was missing from the JSON.
     */
    public String getHubunganKeluarga() {
        return hubunganKeluarga;
    }

    public String getIdUnit() {
        return idUnit;
    }

    public String getLantai() {
        return lantai;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getNamaBlokTower() {
        return namaBlokTower;
    }

    public String getNamaLengkap() {
        return namaLengkap;
    }

    public String getNamaPemegangSp() {
        return namaPemegangSp;
    }

    public String getNamaDortelix() {
        return namaDortelix;
    }

    public String getNik() {
        return nik;
    }

    public String getNoSp() {
        return noSp;
    }


    public String getTglLahir() {
        return tglLahir;
    }


}
