/*
 * Request body for a KTP check. Gson writes each field under the snake_case key given in its
 * @SerializedName: the NIK plus name, RT/RW and address parts. There are only setters, and any
 * field left unset stays null, which Gson's default settings leave out of the JSON.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CheckKtpRequest implements Serializable {
    /**
     * CheckKtpResponse uses the same keys, but there every key except nik comes back as a Boolean.
     */
    @SerializedName("nik")
    private String nik;

    @SerializedName("nama_lgkp")
    private String namaLgkp;

    @SerializedName("no_rt")
    private String noRt;

    @SerializedName("no_rw")
    private String noRw;

    @SerializedName("alamat")
    private String alamat;

    @SerializedName("kab_name")
    private String kabName;

    @SerializedName("kec_name")
    private String kecName;

    @SerializedName("kel_name")
    private String kelName;

    @SerializedName("prop_name")
    private String propName;

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setKabName(String kabName) {
        this.kabName = kabName;
    }

    public void setKecName(String kecName) {
        this.kecName = kecName;
    }

    public void setKelName(String kelName) {
        this.kelName = kelName;
    }

    public void setNamaLgkp(String namaLgkp) {
        this.namaLgkp = namaLgkp;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setNoRt(String noRt) {
        this.noRt = noRt;
    }

    public void setNoRw(String noRw) {
        this.noRw = noRw;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
