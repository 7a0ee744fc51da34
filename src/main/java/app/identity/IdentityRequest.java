/*
 * Write-only request body: callers fill it through setters, and Gson serializes the five fields
 * under the annotated snake_case keys.
 */
package app.identity;

public class IdentityRequest {

    /**
     * A boxed Boolean here, so ktp_dki stays null until setKtpDki is called.
     */
    @com.google.gson.annotations.SerializedName("ktp_dki")
    private Boolean ktpDki;

    @com.google.gson.annotations.SerializedName("nik")
    private String nik;

    @com.google.gson.annotations.SerializedName("nama")
    private String nama;

    @com.google.gson.annotations.SerializedName("foto_ktp")
    private String fotoKtp;

    @com.google.gson.annotations.SerializedName("foto_selfie")
    private String fotoSelfie;

    public void setKtpDki(Boolean ktpDki) { this.ktpDki = ktpDki; }
    public void setNik(String nik) { this.nik = nik; }
    public void setNama(String nama) { this.nama = nama; }
    public void setFotoKtp(String fotoKtp) { this.fotoKtp = fotoKtp; }
    public void setFotoSelfie(String fotoSelfie) { this.fotoSelfie = fotoSelfie; }
}
