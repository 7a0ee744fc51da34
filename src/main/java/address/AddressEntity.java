/*
 * Gson model of a stored address that maps each JSON key to a string field; updated_at lands in
 * updatedAt as raw text, with no date parsing.
 */
package address;

import com.google.gson.annotations.SerializedName;

public class AddressEntity {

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

    @SerializedName("updated_at")
    private String updatedAt;

}
