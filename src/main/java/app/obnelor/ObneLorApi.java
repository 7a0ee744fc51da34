/*
 * Declares the Retrofit endpoints for two groups of calls: scan-to-pay (extract, token create and
 * validate, inquiry) and obnelor account calls (other account, transaction history, activation and
 * its validation). Every method is a POST returning a Call that the caller must execute or
 * enqueue. Most responses come wrapped in ServiceResponse; the history list uses
 * ServiceListResponse, and the other-account lookup returns AccountResponse unwrapped.
 */
package app.obnelor;

import retrofit2.http.Body;
import retrofit2.http.POST;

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
 * slash would discard that base path. Each endpoint takes a single @Body parameter.
 */
public interface ObneLorApi {

    @POST("scan-to-pay/extract")
    Call<ServiceResponse<JalriLorExtract>> extractJalriLor(@Body JalriLorRequest jalriLorRequest);

    @POST("obnelor/account-other")
    Call<AccountResponse> otherAccount(@Body MsisdnRequest msisdnRequest);

    /**
     * HistoryRequest selects the transactions; the result is a ServiceListResponse of ListRiwayat
     * entries rather than a single item.
     */
    @POST("obnelor/transaction")
    Call<ServiceListResponse<ListRiwayat>> transaction(@Body HistoryRequest historyRequest);

    /**
     * Token creation takes the PaymentRequest itself, while validation takes a separate
     * PaymentOtpRequest.
     */
    @POST("scan-to-pay/token-create")
    Call<ServiceResponse<TokenCreateJalriLor>> createJalriLorToken(@Body PaymentRequest paymentRequest);

    /**
     * Takes an ActivationOtpRequest despite the parameter name paymentRequest, and reports an
     * ActivationStatus.
     */
    @POST("obnelor/activation-validate")
    Call<ServiceResponse<ActivationStatus>> validateActivation(@Body ActivationOtpRequest paymentRequest);

    @POST("obnelor/activation")
    Call<ServiceResponse<ActivationResponse>> activate(@Body ActivationRequest activationRequest);

    @POST("scan-to-pay/token-validate")
    Call<ServiceResponse<TokenValidateJalriLor>> validateJalriLorToken(@Body PaymentOtpRequest paymentOtpRequest);

    @POST("scan-to-pay/inquiry")
    Call<ServiceResponse<InquiryJalriLorResponse>> inquiryJalriLor(@Body InquiryJalriLorRequest inquiryRequest);

}
