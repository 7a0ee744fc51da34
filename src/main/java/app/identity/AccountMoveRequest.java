package app.identity;

/**
 * Fields left unset stay null. Unlike IdentityRequest, ktpDki here is a String, not a Boolean.
 */
public class AccountMoveRequest {

    @s9.c_2("is_permohonan_pindah_akun")
    private Boolean isPermohonanPindahAkun;

    @s9.c_2("nik")
    private String nik;

    @s9.c_2("nama")
    private String nama;

    @s9.c_2("foto_ktp")
    private String fotoKtp;

    @s9.c_2("foto_selfie")
    private String fotoSelfie;

    @s9.c_2("catatan")
    private String catatan;

    @s9.c_2("ktp_dki")
    private String ktpDki;


    public void setCatatan(String catatan) { this.catatan = catatan; }
    public void setFotoKtp(String fotoKtp) { this.fotoKtp = fotoKtp; }
    public void setFotoSelfie(String fotoSelfie) { this.fotoSelfie = fotoSelfie; }
    public void setKtpDki(String ktpDki) { this.ktpDki = ktpDki; }
    public void setNama(String nama) { this.nama = nama; }
    public void setNik(String nik) { this.nik = nik; }
    /**
     * Takes a boxed Boolean, so null leaves the flag unset rather than false.
     */
    public void setIsPermohonanPindahAkun(Boolean isPermohonanPindahAkun) { this.isPermohonanPindahAkun = isPermohonanPindahAkun; }
}
