/*
 * Mutable serializable pair of strings, bulan and nominal; neither is parsed or checked, so any
 * text or null is kept.
 */
package id.go.evrazo.smartcity.jaki.calviza.kesehatan.model;

import java.io.Serializable;

public class BantuanKesehatanMonthItem implements Serializable {
    private String bulan;
    private String nominal;

    public String getBulan() {
        return bulan;
    }

    public String getNominal() {
        return nominal;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }
}
