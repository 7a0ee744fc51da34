package app.payment.ui;

import app.payment.state.MethodResource;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;

/**
 * Payment method view.
 */
public interface PaymentMethodView {

    /**
     * Show the state of the payment method request.
     *
     * @param state the payment method resource.
     */
    void showState(MethodResource state);

    /**
     * Set whether the payment method in loading state or not.
     *
     * @param loading loading flag.
     */
    void setLoading(boolean loading);

    /**
     * Show an error message.
     *
     * @param message   error message.
     */
    void showError(String message);

    /**
     * Show the loaded payment method.
     *
     * @param paymentMethod    the payment method instance.
     */
    void showPaymentMethod(PaymentMethod paymentMethod);

}
