/*
 * Holds a person's identity card fields as nine plain strings behind getters and setters, so a
 * form can fill it field by field and Java serialization can write the whole object. No setter
 * checks or trims its argument: null, empty and repeated values are stored as given, and each
 * getter returns null for a field never set.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen.model;

import java.io.Serializable;

/**
 * The identity card (KTP) data that a personal downloader enters and the server checks.
 */
public class NikInfo implements Serializable {
    /**
     * Every field is a String, numbers included, so values are held as text with no numeric
     * parsing or range check here.
     */
    private String nik;
    private String name;
    private String address;
    private String rt;
    private String rw;
    private String kabupaten;
    private String kecamatan;
    private String kelurahan;
    private String provinsi;

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getRw() {
        return rw;
    }

    public void setRw(String rw) {
        this.rw = rw;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public String getProvinsi() {
        return provinsi;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }
}
