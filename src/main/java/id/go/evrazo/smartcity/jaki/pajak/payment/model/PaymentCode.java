/*
 * Mutable holder for a payment code string with its creation and expiry dates. It implements
 * Serializable, so an instance can travel in an Intent extra or Bundle.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;
import java.util.Date;

public class PaymentCode implements Serializable {

    private Date createdDate;

    private Date expiredDate;

    private String paymentCode;


    public Date getExpiredDate() {
        return expiredDate;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setCreatedDate(final Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setExpiredDate(final Date expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setPaymentCode(final String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
