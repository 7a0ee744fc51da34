package app.identity;

/**
 * Fields left unset stay null. ktpDki is a Boolean here but a String in AccountMoveRequest.
 */
public class IdentityRequest {

    @s9.c_2("ktp_dki")
    private Boolean ktpDki;

    @s9.c_2("nik")
    private String nik;

    @s9.c_2("nama")
    private String nama;

    @s9.c_2("foto_ktp")
    private String fotoKtp;

    @s9.c_2("foto_selfie")
    private String fotoSelfie;

    public void setKtpDki(Boolean ktpDki) { this.ktpDki = ktpDki; }
    public void setNik(String nik) { this.nik = nik; }
    public void setNama(String nama) { this.nama = nama; }
    public void setFotoKtp(String fotoKtp) { this.fotoKtp = fotoKtp; }
    public void setFotoSelfie(String fotoSelfie) { this.fotoSelfie = fotoSelfie; }
}
