/*
 * Stores a vehicle tax bill's fines, fees, principal amounts and total, each as a String. The
 * class has no setters, and getTotalBill returns the stored totalTagihan value rather than summing
 * the other fields.
 */
package weldenix;

public class TaxBill {
    private String dendapkb;
    private String dendaswdkllj;
    private String pnbpcetakstnk;
    private String pnbplat;
    private String pnbpnopil;
    private String pnbppengesahan;
    private String pokokpkb;
    private String pokokswdkllj;
    private String totalTagihan;

    public String getPkbFine() { return dendapkb; }
    public String getSwdklljFine() { return dendaswdkllj; }
    public String getStnkPrintFee() { return pnbpcetakstnk; }
    public String getPnbpLat() { return pnbplat; }
    public String getPnbpNopil() { return pnbpnopil; }
    public String getPnbpValidation() { return pnbppengesahan; }
    public String getPkbPrincipal() { return pokokpkb; }
    public String getSwdklljPrincipal() { return pokokswdkllj; }
    public String getTotalBill() { return totalTagihan; }
}
