/*
 * Asynchronous source for the payment methods, filtered by a config, and for a flat list of
 * payment steps, delivered through callbacks.
 */
package payment.remote;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;

import app.service.ListCallback;

public interface PaymentMethodDataSource {

    void fetchPaymentMethods(PaymentMethodConfig config, ListCallback<PaymentMethod> callback);

    void fetchPaymentSteps(ListCallback<PaymentMethodStep> callback);
}
