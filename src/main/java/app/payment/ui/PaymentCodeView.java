/*
 * Callbacks a payment-code screen implements. renderState takes a whole DetailResource, while the
 * other three each draw one part of it.
 */
package app.payment.ui;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeDetail;

import app.payment.state.DetailResource;

public interface PaymentCodeView {

    void showPaymentCode(PaymentCodeDetail detail);

    void showLoading(boolean isLoading);

    void showMessage(String message);

    void renderState(final DetailResource resource);
}
