/*
 * Serializable plain record of five strings: avatar, besaran, periode, name and nik. Each field
 * starts null and changes only through its setter, and each getter returns the stored value.
 * Implementing Serializable lets it be put into an intent extra or a Bundle.
 */
package id.go.evrazo.smartcity.jaki.calviza.klj.model;

import java.io.Serializable;

public class Klj implements Serializable {

    private String avatar;
    private String besaran;
    private String periode;
    private String name;
    private String nik;

    public Klj() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBesaran() {
        return besaran;
    }

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public String getPeriode() {
        return periode;
    }

    public void setAvatar(String s) {
        this.avatar = s;
    }

    public void setBesaran(String s) {
        this.besaran = s;
    }

    public void setName(String s) {
        this.name = s;
    }

    public void setNik(String s) {
        this.nik = s;
    }

    public void setPeriode(String s) {
        this.periode = s;
    }
}
