package app.oblelia.state;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The housing information of one RW: where it lies, whether it is listed as a slum area, and the
 * status label, its description and its colour (bare hex, e.g. "1A73E8") as the house information
 * screen shows them.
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
    @SerializedName("label")
    private String label;
    @SerializedName("description")
    private String description;
    @SerializedName("color_code")
    private String colorCode;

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

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getColorCode() {
        return colorCode;
    }
}
