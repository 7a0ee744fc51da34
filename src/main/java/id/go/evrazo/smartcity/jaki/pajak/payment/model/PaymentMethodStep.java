/*
 * Serializable single instruction step holding a label; toString returns the label itself, or the
 * text null when the no-argument constructor left it unset.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;

public class PaymentMethodStep implements Serializable {

    private String label;

    public PaymentMethodStep(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return String.valueOf(label);
    }

    public PaymentMethodStep() {
    }
}
