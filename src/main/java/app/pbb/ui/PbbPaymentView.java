/*
 * Contract the payment screen implements, so PbbPaymentRenderer can push progress, payment code
 * and error messages into it.
 */
package app.pbb.ui;

import androidx.annotation.NonNull;

import app.payment.state.CodeResource;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;

public interface PbbPaymentView {
    void showLoading(boolean loading);
    void showError(String message);
    void showPaymentCode(@NonNull PaymentCode paymentCode);
    void renderState(CodeResource state);
}
