/*
 * Serializable bean describing one payment code: the chosen method, its ordered instruction steps,
 * a status, the tax object being paid, the tax type and a total. Every value is stored and
 * returned by reference, so a caller holding the steps list or the tax object sees later changes
 * made through it.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;
import java.util.List;

public class PaymentCodeDetail implements Serializable {

    private String paymentMethod;

    /**
     * Steps keep the list's order, and a null list is stored as is.
     */
    private List<PaymentMethodStep> paymentMethodSteps;

    private String paymentStatus;

    private PaymentCodeTaxObject taxObject;

    private String taxType;

    /**
     * The total is a String, so nothing here parses it or applies a number format; it reads back
     * exactly as set.
     */
    private String total;


    public String getPaymentMethod() {
        return paymentMethod;
    }

    public List<PaymentMethodStep> getPaymentMethodSteps() {
        return paymentMethodSteps;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public PaymentCodeTaxObject getTaxObject() {
        return taxObject;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTotal() {
        return total;
    }

    public void setPaymentMethod(final String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodSteps(final List<PaymentMethodStep> paymentMethodSteps) {
        this.paymentMethodSteps = paymentMethodSteps;
    }

    public void setPaymentStatus(final String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setTaxObject(final PaymentCodeTaxObject taxObject) {
        this.taxObject = taxObject;
    }

    public void setTaxType(final String taxType) {
        this.taxType = taxType;
    }

    public void setTotal(final String total) {
        this.total = total;
    }
}
