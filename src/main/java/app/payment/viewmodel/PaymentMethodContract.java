/*
 * Declares how a caller loads payment methods for a PaymentMethodConfig, observes both the list
 * and the chosen method, and selects a method by id.
 */
package app.payment.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.state.MethodResource;
import app.payment.state.MethodsResource;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;

public interface PaymentMethodContract {

    void selectPaymentMethod(String id);

    LiveData<MethodsResource> getMethodsState();

    LiveData<MethodResource> getSelectedState();

    void ensurePaymentMethods(PaymentMethodConfig config);

    void fetchPaymentMethods(PaymentMethodConfig config);
}
