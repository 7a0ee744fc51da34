/*
 * Drawing callbacks for the payment-method list screen. renderState receives the whole
 * MethodsResource, and the rest each draw one part of it.
 */
package app.payment.ui;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;

import java.util.List;

import app.payment.state.MethodsResource;

public interface PaymentMethodView2 {

    void showLoading(boolean isLoading);

    void showMessage(String message);

    void showMethods(List<PaymentMethod> methods);

    void renderState(final MethodsResource resource);
}
