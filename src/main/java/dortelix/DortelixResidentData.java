package dortelix;

import json.JsonIncluded;
import com.google.gson.annotations.SerializedName;

/**
 * These fields have no setters and are filled only through the annotated keys. Renaming a Java
 * field leaves the key unchanged; editing a SerializedName string changes which key is read.
 * noUnit and error's fields have no plain getters here.
 */
public class DortelixResidentData {

    @SerializedName("nik")
    @JsonIncluded
    private String nik;

    @SerializedName("nama_lengkap")
    @JsonIncluded
    private String namaLengkap;

    @SerializedName("tgl_lahir")
    @JsonIncluded
    private String tglLahir;

    @SerializedName("hubungan_keluarga")
    @JsonIncluded
    private String hubunganKeluarga;

    @SerializedName("id_unit")
    @JsonIncluded
    private String idUnit;

    @SerializedName("no_unit")
    @JsonIncluded
    private String noUnit;

    @SerializedName("nama_dortelix")
    @JsonIncluded
    private String namaDortelix;

    @SerializedName("nama_blok_tower")
    @JsonIncluded
    private String namaBlokTower;

    @SerializedName("lantai")
    @JsonIncluded
    private String lantai;

    @SerializedName("no_sp")
    @JsonIncluded
    private String noSp;

    @SerializedName("nama_pemegang_sp")
    @JsonIncluded
    private String namaPemegangSp;

    @SerializedName("last_update")
    @JsonIncluded
    private String lastUpdate;


    /**
     * Nested object under the error key; getError returns null when it was never filled.
     */
    @SerializedName("error")
    @JsonIncluded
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
        @JsonIncluded
        private String code;

        @SerializedName("message")
        @JsonIncluded
        private String message;


    }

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
