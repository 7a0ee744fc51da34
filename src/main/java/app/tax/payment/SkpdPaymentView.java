/*
 * Callbacks through which SkpdViewDispatcher drives the SKPD payment screen from a CodeResource
 * state.
 */
package app.tax.payment;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;

import app.payment.state.CodeResource;

public interface SkpdPaymentView {

    void setLoading(boolean loading);

    void showError(String message);

    void showPaymentCode(PaymentCode paymentCode);

    void showState(CodeResource state);
}
