/*
 * Callbacks for the host that reacts when the user chooses a payment method, or a method together
 * with one of its options.
 */
package app.payment.ui;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;

public interface PaymentMethodListener {

    /**
     * Called when a payment method is selected.
     */
    void onMethodSelected(final PaymentMethod method);

    void onOptionSelected(final PaymentMethod method, final PaymentMethodOption option);
}
