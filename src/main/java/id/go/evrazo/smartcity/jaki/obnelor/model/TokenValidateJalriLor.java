package id.go.evrazo.smartcity.jaki.obnelor.model;

import java.io.Serializable;

/**
 * Token validation result. It has the same shape as TokenCreateJalriLor but no otp flag, and its
 * amounts and dates are strings as received.
 */
public class TokenValidateJalriLor implements Serializable {
    private String amount;
    private String invoiceId;
    private String reference;
    private String noRefference;
    private String message;
    private String note;
    private Merchant merchant;
    private String reserved20;
    private String payType;
    private String dateTime;
    private String acctFromName;
    private String code;
    private String acctFromNumber;

    public String getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getNoRefference() {
        return noRefference;
    }

    public String getNote() {
        return note;
    }

    public String getReserved20() {
        return reserved20;
    }
}
