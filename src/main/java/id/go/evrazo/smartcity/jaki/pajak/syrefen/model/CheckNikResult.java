package id.go.evrazo.smartcity.jaki.pajak.syrefen.model;

/**
 * The server's check of a NIK and the data entered with it: which fields match, where the
 * downloader lives and, when the NIK itself is rejected, the server's message.
 */
public class CheckNikResult {
    private boolean nikValid;
    private String nikErrorMessage;
    private boolean nameValid;
    private boolean addressValid;
    private boolean kabupatenValid;
    private boolean kecamatanValid;
    private boolean kelurahanValid;
    private boolean provinceValid;
    private boolean rtValid;
    private boolean rwValid;
    private boolean inJakarta;
    private String provinceId;
    private String domisili;

    public boolean isNikValid() {
        return nikValid;
    }

    public void setNikValid(boolean nikValid) {
        this.nikValid = nikValid;
    }

    /** The server's message on the NIK, or the given one when it sent none. */
    public String getNikErrorMessage(String defaultMessage) {
        return nikErrorMessage != null ? nikErrorMessage : defaultMessage;
    }

    public void setNikErrorMessage(String nikErrorMessage) {
        this.nikErrorMessage = nikErrorMessage;
    }

    /** True when every field entered with the NIK matches. */
    public boolean isDataValid() {
        return nameValid && addressValid && kabupatenValid && kecamatanValid && kelurahanValid
                && provinceValid && rtValid && rwValid;
    }

    public boolean isNameValid() {
        return nameValid;
    }

    public void setNameValid(boolean nameValid) {
        this.nameValid = nameValid;
    }

    public boolean isAddressValid() {
        return addressValid;
    }

    public void setAddressValid(boolean addressValid) {
        this.addressValid = addressValid;
    }

    public boolean isKabupatenValid() {
        return kabupatenValid;
    }

    public void setKabupatenValid(boolean kabupatenValid) {
        this.kabupatenValid = kabupatenValid;
    }

    public boolean isKecamatanValid() {
        return kecamatanValid;
    }

    public void setKecamatanValid(boolean kecamatanValid) {
        this.kecamatanValid = kecamatanValid;
    }

    public boolean isKelurahanValid() {
        return kelurahanValid;
    }

    public void setKelurahanValid(boolean kelurahanValid) {
        this.kelurahanValid = kelurahanValid;
    }

    /** Whether the province (provinsi) matches. */
    public boolean isProvinsiValid() {
        return provinceValid;
    }

    public void setProvinceValid(boolean provinceValid) {
        this.provinceValid = provinceValid;
    }

    public boolean isRtValid() {
        return rtValid;
    }

    public void setRtValid(boolean rtValid) {
        this.rtValid = rtValid;
    }

    public boolean isRwValid() {
        return rwValid;
    }

    public void setRwValid(boolean rwValid) {
        this.rwValid = rwValid;
    }

    public boolean isInJakarta() {
        return inJakarta;
    }

    public void setInJakarta(boolean inJakarta) {
        this.inJakarta = inJakarta;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /** The downloader's domicile (domisili) as the server names it. */
    public String getDomicile() {
        return domisili;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }
}
