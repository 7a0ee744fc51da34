/*
 * Mutable form of a verification submission, mapped to and from JSON by Gson through the
 * @SerializedName keys. All eight fields have a getter and a setter, so a screen can fill the
 * object step by step. The no-argument constructor leaves every field null, and the copy
 * constructor duplicates an existing instance field by field.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VerifikasiId implements Serializable {

    /**
     * A boxed Boolean, so a missing key stays null, distinct from false.
     */
    @SerializedName("ktp_dki")
    private Boolean ktpDki;

    @SerializedName("nik")
    private String nik;

    @SerializedName("nama")
    private String nama;

    @SerializedName("foto_ktp")
    private String fotoKtp;

    @SerializedName("foto_selfie")
    private String fotoSelfie;

    /**
     * These two keys are camelCase in the JSON, unlike the snake_case keys around them, and their
     * values are Strings, not booleans.
     */
    @SerializedName("isFacingIdentity")
    private String isFacingIdentity;

    @SerializedName("isFacingSwafoto")
    private String isFacingSwafoto;

    @SerializedName("catatan")
    private String catatan;



    public String getCatatan() {
        return catatan;
    }

    public String getFotoKtp() {
        return fotoKtp;
    }

    public String getFotoSelfie() {
        return fotoSelfie;
    }

    public String getIsFacingIdentity() {
        return isFacingIdentity;
    }

    public String getIsFacingSwafoto() {
        return isFacingSwafoto;
    }

    public Boolean getKtpDki() {
        return ktpDki;
    }

    public String getNama() {
        return nama;
    }

    public String getNik() {
        return nik;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public void setFotoKtp(String fotoKtp) {
        this.fotoKtp = fotoKtp;
    }

    public void setFotoSelfie(String fotoSelfie) {
        this.fotoSelfie = fotoSelfie;
    }

    public void setIsFacingIdentity(String isFacingIdentity) {
        this.isFacingIdentity = isFacingIdentity;
    }

    public void setIsFacingSwafoto(String isFacingSwafoto) {
        this.isFacingSwafoto = isFacingSwafoto;
    }

    public void setKtpDki(Boolean ktpDki) {
        this.ktpDki = ktpDki;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public VerifikasiId() {

    }

    /**
     * Shallow copy of all eight fields; because String and Boolean are immutable, later setters on
     * either object leave the other unchanged, for example setNama on the copy keeps the
     * original's nama. A null argument throws NullPointerException at the first field read.
     */
    public VerifikasiId(VerifikasiId verifikasiId){
        this.ktpDki = verifikasiId.ktpDki;
        this.nik = verifikasiId.nik;
        this.nama = verifikasiId.nama;
        this.fotoKtp = verifikasiId.fotoKtp;
        this.fotoSelfie = verifikasiId.fotoSelfie;
        this.isFacingIdentity = verifikasiId.isFacingIdentity;
        this.isFacingSwafoto = verifikasiId.isFacingSwafoto;
        this.catatan = verifikasiId.catatan;
    }
}
