/*
 * Holds the fields of a registration request as thirteen private strings that are filled in one at
 * a time through setters, and no method of the class reads them back. Because the class is
 * Serializable and has no getters, its values leave the object only through Java serialization or
 * through reflection on its fields, so whatever reads them depends on the field names.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST;

import java.io.Serializable;

public class JakGarderelRegisRequest implements Serializable {

    /**
     * Every field starts as null and stays null until its setter runs. Each setter stores the
     * value exactly as given, with no checks and no trimming.
     */
    private String email;
    private String faceId;
    private String fotoBersamaKtp;
    private String fotoKtp;
    private String jenisKel;
    private String namaLengkap;
    private String nik;
    private String noHp;
    private String noKk;
    private String password;
    private String regKanal;
    private String tanggalLahir;
    private String tempatLahir;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFotoBersamaKtp(String fotoBersamaKtp) {
        this.fotoBersamaKtp = fotoBersamaKtp;
    }

    public void setFotoKtp(String fotoKtp) {
        this.fotoKtp = fotoKtp;
    }

    public void setJenisKel(String jenisKel) {
        this.jenisKel = jenisKel;
    }

    public void setNamaLengkap(String namaLengkap) {
        this.namaLengkap = namaLengkap;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
    }

    public void setNoKk(String noKk) {
        this.noKk = noKk;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegKanal(String regKanal) {
        this.regKanal = regKanal;
    }

    public void setTanggalLahir(String tanggalLahir) {
        this.tanggalLahir = tanggalLahir;
    }

    public void setTempatLahir(String tempatLahir) {
        this.tempatLahir = tempatLahir;
    }
}
