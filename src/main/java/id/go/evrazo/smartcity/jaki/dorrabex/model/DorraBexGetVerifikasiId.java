/*
 * Gson target for one verification record. Each field takes the JSON key named in its
 * SerializedName, and keys missing from the response leave the field null. Being Serializable lets
 * the object travel in an Intent or Bundle extra.
 */
package id.go.evrazo.smartcity.jaki.dorrabex.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DorraBexGetVerifikasiId implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * This is the class's only getter, so status is the one field that other code can read
     * directly.
     */
    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    private String status;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("kode")
    private String kode;
    @SerializedName("nik")
    private String nik;
    @SerializedName("nama")
    private String nama;
    @SerializedName("tempat_lahir")
    private String tempatLahir;
    @SerializedName("tanggal_lahir")
    private String tanggalLahir;
    @SerializedName("alamat")
    private String alamat;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("foto_selfie")
    private String fotoSelfie;
    @SerializedName("foto_ktp")
    private String fotoKtp;
    @SerializedName("verified_by")
    private String verifiedBy;
    @SerializedName("last_status")
    private String lastStatus;
    @SerializedName("catatan")
    private String catatan;


}
