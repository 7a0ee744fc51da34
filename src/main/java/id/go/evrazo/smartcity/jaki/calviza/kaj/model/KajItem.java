/*
 * Serializable record of four strings, each stored by its setter without validation.
 */
package id.go.evrazo.smartcity.jaki.calviza.kaj.model;

import java.io.Serializable;

public class KajItem implements Serializable {
    /**
     * Held as a plain string with no parsing here, so its formatting is whatever the caller
     * supplied.
     */
    private String besaran;
    private String name;
    private String nik;
    private String periode;

    public String getBesaran() {
        return besaran;
    }

    public String getPeriode() {
        return periode;
    }

    public void setBesaran(String besaran) {
        this.besaran = besaran;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
