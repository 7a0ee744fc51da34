/*
 * Holds one verification record as Gson fills it from JSON; only the photo, name, NIK and two
 * status values have getters. The other fields are only filled by Gson and kept when the object is
 * serialized.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped verification record, with the JSON keys given in SerializedName. statusGarderel is a
 * Boolean object, so it stays null when the key is absent rather than defaulting to false.
 */
public class GetVerifikasiIdGarderel implements Serializable {

    @SerializedName("id")
    private String id;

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

    /**
     * A free-form status string, separate from the Boolean statusGarderel; nothing here relates
     * the two.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("verified_by")
    private String verifiedBy;

    @SerializedName("catatan")
    private String catatan;

    @SerializedName("foto_ktp")
    private String fotoKtp;

    @SerializedName("foto_selfie")
    private String fotoSelfie;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("sync_status")
    private String syncStatus;

    @SerializedName("status_garderel")
    private Boolean statusGarderel;

    @SerializedName("is_dki")
    private String isDki;

    @SerializedName("no_kk")
    private String noKk;

    /**
     * Gson uses this no-argument constructor when present, so keys missing from the JSON leave
     * their fields null.
     */
    public GetVerifikasiIdGarderel() {}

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

    /**
     * Unboxing this result straight into a boolean throws NullPointerException when the key was
     * absent, so callers check for null first.
     */
    public Boolean getStatusGarderel() {
        return statusGarderel;
    }

    /**
     * Copies the listed fields from other by reference; Strings and Boolean are immutable, so the
     * two objects cannot change each other. other must not be null.
     */
    public GetVerifikasiIdGarderel(GetVerifikasiIdGarderel other) {
        id = other.id;
        userId = other.userId;
        kode = other.kode;
        nik = other.nik;
        nama = other.nama;
        tempatLahir = other.tempatLahir;
        tanggalLahir = other.tanggalLahir;
        alamat = other.alamat;
        status = other.status;
        verifiedBy = other.verifiedBy;
        catatan = other.catatan;
        fotoKtp = other.fotoKtp;
        fotoSelfie = other.fotoSelfie;
        createdAt = other.createdAt;
        updatedAt = other.updatedAt;
        syncStatus = other.syncStatus;
        statusGarderel = other.statusGarderel;
    }
}
