/*
 * Serializable record of besaran, periode, name and nik strings, all null until set. Only besaran
 * and periode have getters, so name and nik can be written but are not read back through this
 * class.
 */
package id.go.evrazo.smartcity.jaki.calviza.klj.model;

import java.io.Serializable;

public class KljItem implements Serializable {

    private String besaran;
    private String periode;
    private String name;
    private String nik;

    public KljItem() {
    }

    public String getBesaran() {
        return besaran;
    }

    public String getPeriode() {
        return periode;
    }

    public void setBesaran(String param) {
        this.besaran = param;
    }

    public void setName(String param) {
        this.name = param;
    }

    public void setNik(String param) {
        this.nik = param;
    }

    public void setPeriode(String param) {
        this.periode = param;
    }

}
