/*
 * Gson-mapped response to the KTP check. For each key sent in CheckKtpRequest except nik, it
 * returns a Boolean rather than the submitted text, plus the strings domisili_pengunduh and
 * no_prop. The class has getters only. The fields are boxed Booleans, so a key missing from the
 * JSON stays null, and callers must check for null before unboxing.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CheckKtpResponse implements Serializable {

    @SerializedName("nik")
    private String nik;

    /**
     * The request sends this key as text; here it is read back as a Boolean.
     */
    @SerializedName("nama_lgkp")
    private Boolean namaLgkp;

    @SerializedName("no_rt")
    private Boolean noRt;

    @SerializedName("no_rw")
    private Boolean noRw;

    @SerializedName("alamat")
    private Boolean alamat;

    @SerializedName("kab_name")
    private Boolean kabName;

    @SerializedName("kec_name")
    private Boolean kecName;

    @SerializedName("kel_name")
    private Boolean kelName;

    @SerializedName("prop_name")
    private Boolean propName;

    /**
     * This key does not appear in the request. It is a boxed Boolean, so it is null when the
     * server omits it.
     */
    @SerializedName("domisili_dki_jakarta")
    private Boolean domisiliDkiJakarta;

    @SerializedName("domisili_pengunduh")
    private String domisiliPengunduh;

    @SerializedName("no_prop")
    private String noProp;

    public Boolean getAlamat() {
        return alamat;
    }

    public Boolean getDomisiliDkiJakarta() {
        return domisiliDkiJakarta;
    }

    public String getDomisiliPengunduh() {
        return domisiliPengunduh;
    }

    public Boolean getKabName() {
        return kabName;
    }

    public Boolean getKecName() {
        return kecName;
    }

    public Boolean getKelName() {
        return kelName;
    }

    public Boolean getNamaLgkp() {
        return namaLgkp;
    }

    public String getNik() {
        return nik;
    }

    public String getNoProp() {
        return noProp;
    }

    public Boolean getNoRt() {
        return noRt;
    }

    public Boolean getNoRw() {
        return noRw;
    }

    public Boolean getPropName() {
        return propName;
    }
}
