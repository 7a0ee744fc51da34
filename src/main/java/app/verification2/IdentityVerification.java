/*
 * Gson model for an identity verification record. It holds identity fields, photo references,
 * flags, status and timestamps, plus a nested dukcapil record, a reason object and an array of
 * history entries. Dates and timestamps stay raw strings with no parsing. Getters expose only part
 * of the fields, and the nested reason and dukcapil objects have none here.
 */
package app.verification2;

import com.google.gson.annotations.SerializedName;

public class IdentityVerification {

    @SerializedName("id")
    private String id;

    @SerializedName("dukcapil")
    private DukcapilData dukcapil;

    /**
     * JSON keys are snake_case and map onto camelCase fields only through SerializedName. Renaming
     * a field does not change the key it reads.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("nik")
    private String nik;

    @SerializedName("nama")
    private String nama;

    @SerializedName("alamat")
    private String alamat;

    @SerializedName("tempat_lahir")
    private String tempatLahir;

    @SerializedName("tanggal_lahir")
    private String tanggalLahir;

    @SerializedName("no_kk")
    private String noKk;

    @SerializedName("foto_ktp")
    private String fotoKtp;

    @SerializedName("foto_selfie")
    private String fotoSelfie;

    /**
     * is_valid_kk and is_dki are typed String, while status_garderel is a boolean. Each Java type
     * has to match the JSON value it reads, or parsing fails.
     */
    @SerializedName("is_valid_kk")
    private String isValidKk;

    @SerializedName("is_dki")
    private String isDki;

    @SerializedName("old_id")
    private String oldId;

    @SerializedName("alasan_id")
    private String alasanId;

    @SerializedName("status")
    private String status;

    /**
     * A primitive boolean becomes false when the key is missing or null. A missing status
     * therefore looks the same as an explicit false.
     */
    @SerializedName("status_garderel")
    private boolean statusGarderel;

    @SerializedName("verified_by")
    private String verifiedBy;

    /**
     * The reason arrives both as a string alasanId and as an object with its own int id and value.
     */
    @SerializedName("alasan")
    private VerificationReason alasan;

    @SerializedName("catatan")
    private String catatan;

    @SerializedName("sync_status")
    private String syncStatus;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Null when the record has no history key, so callers of getHistory must check before
     * iterating.
     */
    @SerializedName("history")
    private VerificationHistory[] history;

    public String getId() {
        return id;
    }

    public String getIsDki() {
        return isDki;
    }

    public String getNik() {
        return nik;
    }

    public String getNama() {
        return nama;
    }

    public String getOldId() {
        return oldId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCatatan() {
        return catatan;
    }

    public VerificationHistory[] getHistory() {
        return history;
    }

    public String getFotoKtp() {
        return fotoKtp;
    }

    public String getFotoSelfie() {
        return fotoSelfie;
    }

    public static class VerificationReason {
        @SerializedName(value = "id")
        private int id;

        @SerializedName(value = "value")
        private String value;
    }

    public static class VerificationHistory {

        @SerializedName("id")
        private String id;

        @SerializedName("status")
        private String status;

        /**
         * Together with status, this gives the change recorded by each history entry.
         */
        @SerializedName("previous_status")
        private String previousStatus;

        @SerializedName("alasan_id")
        private String alasanId;

        @SerializedName("verified_by")
        private String verifiedBy;

        @SerializedName("alasan")
        private VerificationReason alasan;

        @SerializedName("catatan")
        private String catatan;

        @SerializedName("created_at")
        private String createdAt;

        /**
         * Status is the only history field readable outside the class.
         */
        public String getStatus() {
            return status;
        }
    }

    public static class DukcapilData {

        @SerializedName("id")
        private String id;

        @SerializedName("profil_id")
        private String profilId;

        @SerializedName("nik")
        private String nik;

        @SerializedName("no_kk")
        private String noKk;

        @SerializedName("nama")
        private String nama;

        @SerializedName("alamat")
        private String alamat;

        /**
         * Typed as Object, so Gson accepts a string, number, nested object or null here without
         * failing.
         */
        @SerializedName("tempal_lahir")
        private Object tempalLahir;

        @SerializedName("tgl_lahir")
        private String tglLahir;

        @SerializedName("jenis_kelamin")
        private String jenisKelamin;

        @SerializedName("rt")
        private String rt;

        @SerializedName("rw")
        private String rw;

        @SerializedName("kelurahan")
        private String kelurahan;

        @SerializedName("kecamatan")
        private String kecamatan;

        @SerializedName("kota")
        private String kota;

        @SerializedName("provinsi")
        private String provinsi;

        @SerializedName("agama")
        private String agama;

        @SerializedName("status_kawin")
        private String statusKawin;

        @SerializedName("pekerjaan")
        private String pekerjaan;

        @SerializedName("kode_wilayah")
        private String kodeWilayah;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("updated_at")
        private String updatedAt;
    }
}
