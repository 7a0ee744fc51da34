/*
 * Holds a String named Static, a Merchant and additional data, each read through a getter.
 */
package obnelor.payment;

import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;

public class JalriLorExtract {
    /**
     * A Java field cannot be named static, yet toString still labels this one static.
     */
    private String Static;
    private Merchant merchant;
    private String additionalData;

    public String getAdditionalData() {
        return additionalData;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getStatic() {
        return Static;
    }

    @Override
    public String toString() {
        return "ExtractJalriLor{" +
                "static='" + Static + '\'' +
                ", merchant='" + merchant + '\'' +
                ", additionalData='" + additionalData + '\'' +
                '}';
    }
}
