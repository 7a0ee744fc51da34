/*
 * Mutable serializable pair of strings, tahun and nominal; setters store values verbatim and
 * getters return them unchanged, null included.
 */
package id.go.evrazo.smartcity.jaki.calviza.kesehatan.model;

import java.io.Serializable;

public class BantuanKesehatanYearItem implements Serializable {
    private String nominal;
    private String tahun;

    public String getNominal() {
        return nominal;
    }

    public String getTahun() {
        return tahun;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }
}
