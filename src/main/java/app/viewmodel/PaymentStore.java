/*
 * Contract for payment screen state: the selected PBB detail, the list of payment method steps and
 * the result of a payment code request, each observed through LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.state.CodeResource;
import app.payment.state.StepsResource;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

public interface PaymentStore {

    void setPbbDetail(PbbDetail item);

    PbbDetail getPbbDetail();

    void resetPaymentState();

    void getPaymentCode(String nop, String year, PaymentMethodOption paymentMethod);

    LiveData<StepsResource> getPaymentMethodsState();

    LiveData<CodeResource> getPaymentCodeState();
}
