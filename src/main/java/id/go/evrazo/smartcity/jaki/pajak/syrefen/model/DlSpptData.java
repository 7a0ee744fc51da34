/*
 * Serializable bag of values that the E-SPPT steps pass along as intent extras and to each step's
 * fragment, and that the edit modes return as their result. Getters and setters hold the NOP data,
 * the account's email, the downloader's type, NIK, NPWP, phone, relation and location, the NIK
 * info and the province id. isPersonal reads the type, and copyFrom moves a whole request into an
 * existing instance.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen.model;

import java.io.Serializable;

/**
 * What an E-SPPT download request carries: the tax object (NOP, name, tax year), the account's
 * email and the downloader's data. One instance goes through the steps of the download flow.
 */
public class DlSpptData implements Serializable {
    /**
     * newDownloadIntent fills only nop and email; the other fields stay null until set.
     */
    private String nop;
    private String name;
    private String year;
    private String email;
    /**
     * Null until a type is chosen, and isPersonal is false while it is null.
     */
    private SyrefenDownloaderType type;
    private String downloaderNik;
    private String downloaderNpwp;
    private String downloaderPhone;
    private SyrefenDownloaderRelation downloaderRelation;
    private SyrefenDownloaderLocation downloaderLocation;
    private NikInfo nikInfo;
    private String provinceId;

    public String getNop() {
        return nop;
    }

    public void setNop(String nop) {
        this.nop = nop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SyrefenDownloaderType getType() {
        return type;
    }

    public void setType(SyrefenDownloaderType type) {
        this.type = type;
    }

    public String getDownloaderNik() {
        return downloaderNik;
    }

    public void setDownloaderNik(String downloaderNik) {
        this.downloaderNik = downloaderNik;
    }

    public String getDownloaderNpwp() {
        return downloaderNpwp;
    }

    public void setDownloaderNpwp(String downloaderNpwp) {
        this.downloaderNpwp = downloaderNpwp;
    }

    public String getDownloaderPhone() {
        return downloaderPhone;
    }

    public void setDownloaderPhone(String downloaderPhone) {
        this.downloaderPhone = downloaderPhone;
    }

    public SyrefenDownloaderRelation getDownloaderRelation() {
        return downloaderRelation;
    }

    public void setDownloaderRelation(SyrefenDownloaderRelation downloaderRelation) {
        this.downloaderRelation = downloaderRelation;
    }

    public SyrefenDownloaderLocation getDownloaderLocation() {
        return downloaderLocation;
    }

    public void setDownloaderLocation(SyrefenDownloaderLocation downloaderLocation) {
        this.downloaderLocation = downloaderLocation;
    }

    public NikInfo getNikInfo() {
        return nikInfo;
    }

    public void setNikInfo(NikInfo nikInfo) {
        this.nikInfo = nikInfo;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /** True when the downloader is a person rather than an organization. */
    public boolean isPersonal() {
        // Compared by identity against the PERSONAL constant, so any other type, and null, counts
        // as not personal.
        return type == SyrefenDownloaderType.PERSONAL;
    }

    /** Takes every value of the other request into this one. */
    public void copyFrom(DlSpptData other) {
        // Fields are copied by assignment, so object-valued ones such as nikInfo and
        // downloaderLocation end up shared between both instances; a change inside one of those
        // objects shows in both.
        this.nop = other.nop;
        this.name = other.name;
        this.year = other.year;
        this.email = other.email;
        this.type = other.type;
        this.downloaderNik = other.downloaderNik;
        this.downloaderNpwp = other.downloaderNpwp;
        this.downloaderPhone = other.downloaderPhone;
        this.downloaderRelation = other.downloaderRelation;
        this.downloaderLocation = other.downloaderLocation;
        this.nikInfo = other.nikInfo;
        // A field added to the class must be added here too, or copyFrom leaves its old value in
        // place.
        this.provinceId = other.provinceId;
    }
}
