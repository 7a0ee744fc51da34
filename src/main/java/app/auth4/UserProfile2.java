package app.auth4;

import com.google.gson.annotations.SerializedName;

public class UserProfile2 {

    @SerializedName("id")
    private String id;

    @SerializedName("avatar_url")
    private String avatarUrl;

    @SerializedName("cover_url")
    private String coverUrl;

    @SerializedName("username")
    private String username;

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * This is a nested JSON object, not a string, and its number and validated_at are held inside
     * SocialNumber.
     */
    @SerializedName("social_number")
    private SocialNumber socialNumber;

    /**
     * Primitive flags: a missing or null key leaves them false, so an absent value reads the same
     * as a false sent by the server.
     */
    @SerializedName("has_password")
    private boolean hasPassword;

    @SerializedName("has_pin")
    private boolean hasPin;

    /**
     * Timestamps stay raw strings; no parsing or time-zone handling happens in this class.
     */
    @SerializedName("last_login_at")
    private String lastLoginAt;

    @SerializedName("registered_at")
    private String registeredAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("group")
    private String group;

    /**
     * Null when the key is absent, not an empty array.
     */
    @SerializedName("badges")
    private String[] badges;

    @SerializedName("alamat")
    private String alamat;

    @SerializedName("rt")
    private String rt;

    @SerializedName("rw")
    private String rw;

    @SerializedName("kode_pos")
    private String kodePos;

    /**
     * Each code field from here on has a matching nama_ field, and ProfileMapper pairs each pair
     * into one Region.
     */
    @SerializedName("provinsi")
    private String provinsi;

    @SerializedName("kota")
    private String kota;

    @SerializedName("kecamatan")
    private String kecamatan;

    @SerializedName("kelurahan")
    private String kelurahan;

    @SerializedName("nama_provinsi")
    private String namaProvinsi;

    @SerializedName("nama_kota")
    private String namaKota;

    @SerializedName("nama_kecamatan")
    private String namaKecamatan;

    @SerializedName("nama_kelurahan")
    private String namaKelurahan;

    @SerializedName("pekerjaan")
    private String pekerjaan;

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets avatar url.
     *
     * @return the avatar url
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Gets username.
     *
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets fullname.
     *
     * @return the fullname
     */
    public String getFullname() {
        return fullname;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets phone.
     *
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Gets has password.
     *
     * @return the has password
     */
    public boolean getHasPassword() {
        return hasPassword;
    }

    /**
     * Gets has pin.
     *
     * @return the has pin
     */
    public boolean getHasPin() {
        return hasPin;
    }

    /**
     * Gets last login at.
     *
     * @return the last login at
     */
    public String getLastLoginAt() {
        return lastLoginAt;
    }

    /**
     * Gets updated at.
     *
     * @return the updated at
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Gets registered at.
     *
     * @return the registered at
     */
    public String getRegisteredAt() {
        return registeredAt;
    }

    /**
     * Gets alamat.
     *
     * @return the alamat
     */
    public String getAlamat() {
        return alamat;
    }

    /**
     * Gets rt.
     *
     * @return the rt
     */
    public String getRt() {
        return rt;
    }

    /**
     * Gets rw.
     *
     * @return the rw
     */
    public String getRw() {
        return rw;
    }

    /**
     * Gets provinsi.
     *
     * @return the provinsi
     */
    public String getProvinsi() {
        return provinsi;
    }

    /**
     * Gets pekerjaan.
     *
     * @return the pekerjaan
     */
    public String getPekerjaan() {
        return pekerjaan;
    }

    public String getKodePos() {
        return kodePos;
    }

    /**
     * Gets nama provinsi.
     *
     * @return the nama provinsi
     */
    public String getNamaProvinsi() {
        return namaProvinsi;
    }

    /**
     * Gets kota.
     *
     * @return the kota
     */
    public String getKota() {
        return kota;
    }

    /**
     * Gets nama kota.
     *
     * @return the nama kota
     */
    public String getNamaKota() {
        return namaKota;
    }

    /**
     * Gets kecamatan.
     *
     * @return the kecamatan
     */
    public String getKecamatan() {
        return kecamatan;
    }

    /**
     * Gets nama kecamatan.
     *
     * @return the nama kecamatan
     */
    public String getNamaKecamatan() {
        return namaKecamatan;
    }

    /**
     * Gets kelurahan.
     *
     * @return the kelurahan
     */
    public String getKelurahan() {
        return kelurahan;
    }

    /**
     * Gets nama kelurahan.
     *
     * @return the nama kelurahan
     */
    public String getNamaKelurahan() {
        return namaKelurahan;
    }

    public static class SocialNumber {

        @SerializedName("number")
        private String number;

        @SerializedName("validated_at")
        private String validatedAt;

    }

}
