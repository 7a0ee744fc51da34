/*
 * Serializable options handed to the payment method picker; PbbPaymentActivity fills allowQris
 * from the tax detail before launching it.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;

public class PaymentMethodConfig implements Serializable {

    private boolean allowQris;

    public boolean isAllowQris() {
        return allowQris;
    }

    public void setAllowQris(final boolean allowQris) {
        this.allowQris = allowQris;
    }
}
