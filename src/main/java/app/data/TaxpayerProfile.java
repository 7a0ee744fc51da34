/*
 * Mutable bean holding five string fields for a taxpayer: domisili, ktp, npwp, phone and type.
 * Setters store values exactly as given, with no validation, trimming or null checks, so any field
 * reads back null until it is set.
 */
package app.data;

public class TaxpayerProfile {
    private String domisili;
    private String ktp;
    private String npwp;
    private String phone;
    private String type;

    public String getDomisili() {
        return domisili;
    }

    public String getKtp() {
        return ktp;
    }

    public String getNpwp() {
        return npwp;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setKtp(String ktp) {
        this.ktp = ktp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
