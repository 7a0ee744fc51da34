/*
 * One row of payment history: identifiers, payment code, tax type, a Status enum and a separate
 * display label. Unlike the neighbouring payment models it does not implement Serializable, so it
 * cannot be put into an Intent extra as a Serializable.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

public class PaymentHistory {

    private String nopd;

    private String noskpd;

    private String paymentCode;

    private Status status;

    /**
     * The label is set independently of status, so nothing here keeps the two consistent.
     */
    private String statusLabel;

    private String taxType;


    public String getNopd() {
        return nopd;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public Status getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setNopd(final String nopd) {
        this.nopd = nopd;
    }

    public void setNoskpd(final String noskpd) {
        this.noskpd = noskpd;
    }

    public void setPaymentCode(final String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    public void setStatusLabel(final String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setTaxType(final String taxType) {
        this.taxType = taxType;
    }


    /**
     * Has one value more than PaymentHistoryFilter.StatusFilter: UNKNOWN has no matching filter.
     */
    public enum Status {
        WAIT, PAID, EXPIRED, UNKNOWN
    }
}
