/*
 * Callback-based contract for the Skpd flow. It fetches a detail for a nop and tax type, and
 * requests a payment code built from an SkpdConfig.
 */
package app.payment.repository;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import app.service.Callback;

public interface SkpdRepository {

    void fetchSkpdDetail(String nop, TaxType taxType, Callback<SkpdDetail> callback);

    void requestPaymentCode(SkpdConfig config, Callback<PaymentCode> callback);

}
