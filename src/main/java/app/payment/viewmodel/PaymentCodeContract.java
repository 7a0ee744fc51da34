/*
 * Declares how a caller starts a payment code lookup and observes its DetailResource stream.
 */
package app.payment.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.state.DetailResource;

public interface PaymentCodeContract {

    LiveData<DetailResource> getResult();

    void fetchPaymentCode(String code);
}
