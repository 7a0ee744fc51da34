/*
 * Mutable serializable record of five strings whose accessors store and return values unchanged,
 * null included.
 */
package id.go.evrazo.smartcity.jaki.calviza.kesehatan.model;

import java.io.Serializable;

public class BantuanKesehatanMonthDetailItem implements Serializable {
    /**
     * Stored as text only; nothing here checks that it is a well-formed URL.
     */
    private String avatarUrl;
    private String name;
    private String nik;
    private String psnoka;
    /**
     * Kept as a String, so no numeric range or format is checked here.
     */
    private String years;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public String getPsnoka() {
        return psnoka;
    }

    public String getYears() {
        return years;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setPsnoka(String psnoka) {
        this.psnoka = psnoka;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
