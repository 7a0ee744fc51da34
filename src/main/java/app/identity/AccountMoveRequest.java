/*
 * Request body that callers fill only through setters and that Gson serializes, with each
 * SerializedName annotation fixing the JSON key regardless of the Java field name; there are no
 * getters, so fields are read only by serialization.
 */
package app.identity;

public class AccountMoveRequest {

    /**
     * Boxed Boolean, so the flag stays null until setIsPermohonanPindahAkun is called, which is
     * distinct from false.
     */
    @com.google.gson.annotations.SerializedName("is_permohonan_pindah_akun")
    private Boolean isPermohonanPindahAkun;

    @com.google.gson.annotations.SerializedName("nik")
    private String nik;

    @com.google.gson.annotations.SerializedName("nama")
    private String nama;

    @com.google.gson.annotations.SerializedName("foto_ktp")
    private String fotoKtp;

    @com.google.gson.annotations.SerializedName("foto_selfie")
    private String fotoSelfie;

    @com.google.gson.annotations.SerializedName("catatan")
    private String catatan;

    /**
     * ktp_dki is a String in this class, while IdentityRequest sends the same key as a Boolean.
     */
    @com.google.gson.annotations.SerializedName("ktp_dki")
    private String ktpDki;


    public void setCatatan(String catatan) { this.catatan = catatan; }
    public void setFotoKtp(String fotoKtp) { this.fotoKtp = fotoKtp; }
    public void setFotoSelfie(String fotoSelfie) { this.fotoSelfie = fotoSelfie; }
    public void setKtpDki(String ktpDki) { this.ktpDki = ktpDki; }
    public void setNama(String nama) { this.nama = nama; }
    public void setNik(String nik) { this.nik = nik; }
    public void setIsPermohonanPindahAkun(Boolean isPermohonanPindahAkun) { this.isPermohonanPindahAkun = isPermohonanPindahAkun; }
}
