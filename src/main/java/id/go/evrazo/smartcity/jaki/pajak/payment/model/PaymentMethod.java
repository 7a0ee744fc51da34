/*
 * Serializable description of a payment method: an id, label and value, its list of options, and a
 * qris flag that PbbPaymentActivity uses to pick the screen shown after selection.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;
import java.util.List;

public class PaymentMethod implements Serializable {

    private String id;

    private String label;

    private List<PaymentMethodOption> list;

    /**
     * When true, PbbPaymentActivity shows its qris fragment and ignores the option; otherwise it
     * shows the payment code fragment with both method and option.
     */
    private boolean qris;

    private String value;


    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<PaymentMethodOption> getList() {
        return list;
    }

    public boolean isQris() {
        return qris;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setList(final List<PaymentMethodOption> list) {
        this.list = list;
    }

    public void setQris(final boolean qris) {
        this.qris = qris;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * Embeds each option's own toString, which includes its step list, so the output grows with
     * both lists.
     */
    @Override
    public String toString() {
        return "PaymentMethod{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", label='" + label + '\'' +
                ", list=" + list +
                ", qris=" + qris +
                '}';
    }
}
