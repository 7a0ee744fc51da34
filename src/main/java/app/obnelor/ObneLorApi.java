package app.obnelor;

import h10.a_2;
import h10.o_2;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.model.ServiceResponse;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;

import obnelor.payment.AccountResponse;
import obnelor.payment.ActivationOtpRequest;
import obnelor.payment.ActivationRequest;
import obnelor.payment.ActivationResponse;
import obnelor.payment.ActivationStatus;
import obnelor.payment.HistoryRequest;
import obnelor.payment.InquiryJalriLorRequest;
import obnelor.payment.InquiryJalriLorResponse;
import obnelor.payment.MsisdnRequest;
import obnelor.payment.PaymentOtpRequest;
import obnelor.payment.PaymentRequest;
import obnelor.payment.JalriLorExtract;
import obnelor.payment.JalriLorRequest;

import retrofit2.Call;

/**
 * Every path lacks a leading slash, so Retrofit resolves it under the base URL's path. A leading
 * slash would discard that base path. Each endpoint takes a single a_2 parameter.
 */
public interface ObneLorApi {

    @o_2("scan-to-pay/extract")
    Call<ServiceResponse<JalriLorExtract>> extractJalriLor(@a_2 JalriLorRequest jalriLorRequest);

    /**
     * This is the only call whose result is not wrapped in ServiceResponse or ServiceListResponse.
     */
    @o_2("obnelor/account-other")
    Call<AccountResponse> otherAccount(@a_2 MsisdnRequest msisdnRequest);

    /**
     * The history is returned as ServiceListResponse, so its decoding differs from the
     * ServiceResponse calls.
     */
    @o_2("obnelor/transaction")
    Call<ServiceListResponse<ListRiwayat>> transaction(@a_2 HistoryRequest historyRequest);

    /**
     * Token creation and validation are separate calls, and validation takes a PaymentOtpRequest.
     */
    @o_2("scan-to-pay/token-create")
    Call<ServiceResponse<TokenCreateJalriLor>> createJalriLorToken(@a_2 PaymentRequest paymentRequest);

    @o_2("obnelor/activation-validate")
    Call<ServiceResponse<ActivationStatus>> validateActivation(@a_2 ActivationOtpRequest paymentRequest);

    @o_2("obnelor/activation")
    Call<ServiceResponse<ActivationResponse>> activate(@a_2 ActivationRequest activationRequest);

    @o_2("scan-to-pay/token-validate")
    Call<ServiceResponse<TokenValidateJalriLor>> validateJalriLorToken(@a_2 PaymentOtpRequest paymentOtpRequest);

    @o_2("scan-to-pay/inquiry")
    Call<ServiceResponse<InquiryJalriLorResponse>> inquiryJalriLor(@a_2 InquiryJalriLorRequest inquiryRequest);

}
