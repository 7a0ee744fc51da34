package app.oblelia.state;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The housing information of one RW: where it lies and whether it is listed as a slum area.
 */
public class PasswordResult implements Serializable {

    @SerializedName("kecamatan")
    private String kecamatan;

    @SerializedName("kelurahan")
    private String kelurahan;

    @SerializedName("rw")
    private String rw;

    @SerializedName("status")
    private String status;

    @SerializedName("keterangan")
    private String keterangan;

    public String getKecamatan() {
        return kecamatan;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public String getRw() {
        return rw;
    }

    public String getStatus() {
        return status;
    }

    public String getKeterangan() {
        return keterangan;
    }
}
