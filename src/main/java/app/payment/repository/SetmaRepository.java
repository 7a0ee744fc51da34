/*
 * Callback-based contract for the Setma flow. It looks up details for a nop and tax type, requests
 * an interest figure for a config, and requests a payment code for a config.
 */
package app.payment.repository;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import app.regional.SetmaBunga;
import app.service.Callback;

public interface SetmaRepository {

    void fetchSetmaDetail(String nop, TaxType taxType, Callback<SetmaDetail> callback);

    void requestInterest(SetmaConfig config, Callback<SetmaBunga> callback);

    void requestPaymentCode(SetmaConfig config, Callback<PaymentCode> callback);

}
