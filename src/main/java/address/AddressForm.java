/*
 * Gson model for an address request body, with each field sent under the key in its SerializedName
 * annotation.
 */
package address;

import com.google.gson.annotations.SerializedName;

public class AddressForm {
    @SerializedName("provinsi")
    private String provinsi;
    @SerializedName("kota")
    private String kota;
    @SerializedName("kecamatan")
    private String kecamatan;
    @SerializedName("kelurahan")
    private String kelurahan;
    @SerializedName("rt")
    private String rt;
    @SerializedName("rw")
    private String rw;
    @SerializedName("alamat")
    private String alamat;
    @SerializedName("pekerjaan")
    private String pekerjaan;
    /**
     * Serialized under the key kode_pos.
     */
    @SerializedName("kode_pos")
    private String kodePos;

    /**
     * Every field starts null, and Gson leaves null fields out of the JSON by default.
     */
    public AddressForm() {
    }

    /**
     * Returns this so calls can chain; setRt and setRw do the same, while the other setters return
     * void and must stand alone.
     */
    public AddressForm setAlamat(String alamat) {
        this.alamat = alamat;
        return this;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    public AddressForm setRt(String rt) {
        this.rt = rt;
        return this;
    }

    public AddressForm setRw(String rw) {
        this.rw = rw;
        return this;
    }

    public void setKodePos(String kodePos) {
        this.kodePos = kodePos;
    }

}
