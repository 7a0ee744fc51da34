/*
 * Declares two asynchronous requests that each report through a callback: a payment code, or an
 * authorization code for a tax year.
 */
package app.tax.data;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;

import app.service.Callback;

import app.data.AuthCode;

public interface PaymentCodeRepository {

    void requestPaymentCode(String nop, String year, String paymentMethod, Callback<PaymentCode> callback);

    void requestTaxYearInfo(String nop, String year, Callback<AuthCode> callback);

}
