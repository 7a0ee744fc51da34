/*
 * Holds one verification record read from JSON by Gson, which uses each @SerializedName key to
 * fill the matching field, for example "foto_selfie" into fotoSelfie. Every field is a String, so
 * dates, flags and ids arrive as raw text with no parsing. Only eight of the seventeen fields have
 * getters, and there are no setters, so values come only from deserialization. Implementing
 * Serializable allows the whole record to be serialized with standard Java serialization.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetVerifikasiId implements Serializable {

    /**
     * Kept as a String, unlike the Boolean ktp_dki field of VerifikasiId, so its value is whatever
     * text the JSON holds.
     */
    @SerializedName("is_dki")
    private String isDki;

    @SerializedName("foto_selfie")
    private String fotoSelfie;

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("verified_by")
    private String verifiedBy;

    @SerializedName("status")
    private String status;

    @SerializedName("catatan")
    private String catatan;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("last_status")
    private String lastStatus;

    @SerializedName("nama")
    private String nama;

    @SerializedName("foto_ktp")
    private String fotoKtp;

    @SerializedName("kode")
    private String kode;

    @SerializedName("tanggal_lahir")
    private String tanggalLahir;

    @SerializedName("nik")
    private String nik;

    @SerializedName("alamat")
    private String alamat;

    @SerializedName("tempat_lahir")
    private String tempatLahir;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Each getter returns the raw field, which stays null when the JSON lacked that key, because
     * Gson leaves missing fields at their default.
     */
    public String getCatatan() {
        return catatan;
    }

    public String getFotoKtp() {
        return fotoKtp;
    }

    public String getFotoSelfie() {
        return fotoSelfie;
    }

    public String getNama() {
        return nama;
    }

    public String getNik() {
        return nik;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVerifiedBy() {
        return verifiedBy;
    }
}
