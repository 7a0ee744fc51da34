/*
 * The Serializable result of creating a JalriLor token. Amounts, dates and references are strings
 * as received, merchant is a nested Merchant, and eight of the fourteen fields have getters.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import java.io.Serializable;

public class TokenCreateJalriLor implements Serializable {
    private String amount;
    private String invoiceId;
    private String dateTime;
    private String message;
    private Boolean otp;
    private String noRefference;
    private String code;
    private String reference;
    private Merchant merchant;
    private String reserved20;
    private String note;
    private String acctFromName;
    private String payType;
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

    /**
     * Returns a Boolean wrapper, which is null when the value was never set. Unboxing that null
     * into a boolean throws NullPointerException, whereas Boolean.TRUE.equals(getOtp()) treats it
     * as false.
     */
    public Boolean getOtp() {
        return otp;
    }

    public String getReserved20() {
        return reserved20;
    }
}
