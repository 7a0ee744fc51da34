/*
 * Asynchronous source for a payment code's detail and a queried list of payment history; results
 * and error messages arrive through the supplied callbacks.
 */
package payment.remote;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeDetail;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;

import app.payment.state.HistoryQuery;
import app.service.Callback;
import app.service.ListCallback;

public interface PaymentCodeDataSource {

    void fetchPaymentCodeDetail(String paymentCode, Callback<PaymentCodeDetail> callback);

    void fetchPaymentHistory(HistoryQuery historyQuery,ListCallback<PaymentHistory> callback);
}
