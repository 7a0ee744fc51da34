/*
 * Serializable, mutable user profile holding name, contact and address strings, string timestamps,
 * password and PIN flags, and four Region levels. The region getters never return null, because an
 * unset region comes back as Region.EMPTY. getFirstName derives its value from fullname rather
 * than storing one.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import java.io.Serializable;

public class Profile implements Serializable {
    private String fullname, email, phone, alamat, rt, rw, userId, avatarUrl;
    /**
     * Timestamps are kept as plain strings; nothing here parses or checks their format.
     */
    private String username, lastLoginAt, pekerjaan, registeredAt, activatedAt, updatedAt;
    private boolean hasPassword;
    private Region provinsi, kota, kecamatan, kelurahan;
    private boolean hasPin;
    private String postalCode;

    public void setLastLoginAt(String lastLoginAt) {
        this.lastLoginAt = lastLoginAt;
    }

    public void setPekerjaan(String pekerjaan) {
        this.pekerjaan = pekerjaan;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained, as in new
     * Profile().setPhone(p).
     */
    public Profile setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setProvinsi(Region provinsi) {
        this.provinsi = provinsi;
    }

    public void setRegisteredAt(String registeredAt) {
        this.registeredAt = registeredAt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public void setRw(String rw) {
        this.rw = rw;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the text before the first space: "Ana Maria" gives "Ana", "Ana" gives "Ana", and "
     * Ana" with a leading space gives an empty string. A null or empty fullname also returns an
     * empty string, never null.
     */
    public String getFirstName() {
        if (fullname == null || fullname.equalsIgnoreCase("")) return "";
        return fullname.split(" ", -1)[0];
    }

    public String getFullname() {
        return fullname;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Falls back to the shared Region.EMPTY, whose id and name are null, so callers can call
     * getName without checking the region itself for null.
     */
    public Region getKecamatan() {
        return kecamatan == null ? Region.EMPTY : kecamatan;
    }

    public Region getKelurahan() {
        return kelurahan == null ? Region.EMPTY : kelurahan;
    }

    public Region getKota() {
        return kota == null ? Region.EMPTY : kota;
    }

    public String getPhone() {
        return phone;
    }

    public Region getProvinsi() {
        return provinsi == null ? Region.EMPTY : provinsi;
    }

    public String getRt() {
        return rt;
    }

    public String getRw() {
        return rw;
    }

    public String getUsername() {
        return username;
    }

    /**
     * False until setHasPassword(true) is called.
     */
    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean hasPin() {
        return hasPin;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setHasPin(boolean hasPin) {
        this.hasPin = hasPin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKecamatan(Region kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKelurahan(Region kelurahan) {
        this.kelurahan = kelurahan;
    }

    public void setKota(Region kota) {
        this.kota = kota;
    }
}
