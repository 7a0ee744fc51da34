/*
 * Declares nine void operations that each take one request object and report back through a
 * callback instead of returning a value. Six use ResultCallback, which keeps a structured
 * ErrorMeta apart from a plain failure string, while fetchPaymentInfo, fetchMerchant and
 * fetchDetail use Callback. Callers get their results only inside those callbacks.
 */
package app.remote2;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;

import java.util.List;

import app.service.Callback;

import obnelor.payment.AccountInfo;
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
import obnelor.payment.PhoneHolder;
import obnelor.payment.JalriLorExtract;
import obnelor.payment.JalriLorRequest;

public interface CityServiceApi {
    void fetchPaymentInfo(MsisdnRequest request, Callback<AccountInfo> callback);
    void fetchMerchant(JalriLorRequest request, Callback<JalriLorExtract> callback);
    /**
     * Method names need not match the remote action: the implementation serves fetchBalance,
     * fetchFee and fetchProfile with activation, activation validation and profile update calls.
     */
    void fetchHistory(HistoryRequest request, ResultCallback<List<ListRiwayat>> callback);
    void fetchDetail(InquiryJalriLorRequest request, Callback<InquiryJalriLorResponse> callback);
    void validateToken(PaymentOtpRequest request, ResultCallback<TokenValidateJalriLor> callback);
    void fetchBalance(ActivationRequest request, ResultCallback<ActivationResponse> callback);
    void fetchFee(ActivationOtpRequest request, ResultCallback<ActivationStatus> callback);
    void createToken(PaymentRequest request, ResultCallback<TokenCreateJalriLor> callback);
    void fetchProfile(PhoneHolder request, ResultCallback<Profile> callback);
}
