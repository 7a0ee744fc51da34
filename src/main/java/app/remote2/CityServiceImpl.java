/*
 * Implements every CityServiceApi operation as one asynchronous Retrofit call: each method builds
 * a service, enqueues the request and adapts the three ResponseCallback outcomes to the caller's
 * callback. A Throwable becomes a message through getExceptionMessage, an error Response goes
 * through one of the resolver's error methods, and success unwraps the body. Each call except
 * fetchProfile takes its ObneLor service from activeService, which asks the session for the login
 * state again on every request. No method returns a result directly; answers reach the caller only
 * from inside these callbacks.
 */
package app.remote2;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.model.ServiceResponse;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;

import java.util.Collections;
import java.util.List;

import app.service.Callback;

import app.obnelor.ObneLorApi;
import app.obnelor.RetrofitErrorResolver;

import account.storage.AppPreferences;

import api4.AccountService;

import app.auth4.ProfileEditRequest;
import app.auth4.ProfileMapper;

import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

import obnelor.payment.AccountInfo;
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
import obnelor.payment.PhoneHolder;
import obnelor.payment.JalriLorExtract;
import obnelor.payment.JalriLorRequest;

public class CityServiceImpl implements CityServiceApi {

    /**
     * The factories take this Application each time a service is built, since no service instance
     * is kept in a field.
     */
    private final Application context;

    /**
     * Set once in the constructor; activeService calls isLoggedIn on it for every request instead
     * of caching the answer.
     */
    private AppPreferences session;

    /**
     * Built once with an empty map and shared by every callback below to turn throwables and error
     * responses into what the caller receives.
     */
    private final RetrofitErrorResolver errorMapper;

    /**
     * Creates no network service here; each request builds its own through the helpers below.
     */
    public CityServiceImpl(Application context) {
        this.context = context;
        this.session = AppPreferences.create(context);
        this.errorMapper = new RetrofitErrorResolver(context, Collections.emptyMap());
    }

    /**
     * Returns a new service from createPlainService on every call; activeService uses it when the
     * session reports no login.
     */
    private ObneLorApi defaultService() {
        return app.obnelor.ServiceFactory.createPlainService(context, ObneLorApi.class);
    }

    /**
     * Returns a new service from createService on every call; activeService uses it while the
     * session reports a login.
     */
    private ObneLorApi tokenService() {
        return app.obnelor.ServiceFactory.createService(context, ObneLorApi.class);
    }

    /**
     * Decides per request: with isLoggedIn true it returns tokenService(), with false
     * defaultService(), so a request issued right after login already uses the createService
     * variant without rebuilding this object.
     */
    private ObneLorApi activeService() {
        if (session.isLoggedIn()) {
            return tokenService();
        } else {
            return defaultService();
        }
    }

    @Override
    public void fetchPaymentInfo(MsisdnRequest request, Callback<AccountInfo> callback) {
        // Calls otherAccount. Unlike the other ObneLor calls, the body is an AccountResponse
        // rather than a ServiceResponse, and error responses go through getErrorMessage instead of
        // getErrorMessageFromBody.
        activeService().otherAccount(request).enqueue(new ResponseCallback<AccountResponse>() {

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                // Called with a Throwable instead of a Response, so the resolver builds the
                // message from the throwable alone.
                callback.onError(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<AccountResponse> call, Response<AccountResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<AccountResponse> call, Response<AccountResponse> response) {
                // Passes on only the data part of the body; the rest of AccountResponse is
                // dropped.
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void fetchMerchant(JalriLorRequest request, Callback<JalriLorExtract> callback) {
        // Calls extractJalriLor and answers with the data part of the ServiceResponse; both error
        // paths reach the caller's onError as resolver messages.
        activeService().extractJalriLor(request).enqueue(new ResponseCallback<ServiceResponse<JalriLorExtract>>() {

            @Override
            public void onFailure(Call<ServiceResponse<JalriLorExtract>> call, Throwable t) {
                callback.onError(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceResponse<JalriLorExtract>> call, Response<ServiceResponse<JalriLorExtract>> response) {
                callback.onError(errorMapper.getErrorMessageFromBody(response));
            }

            @Override
            protected void onSuccess(Call<ServiceResponse<JalriLorExtract>> call, Response<ServiceResponse<JalriLorExtract>> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void fetchHistory(HistoryRequest request, ResultCallback<List<ListRiwayat>> callback) {
        // Calls transaction and answers with the list held in the data part of the
        // ServiceListResponse.
        activeService().transaction(request).enqueue(new ResponseCallback<ServiceListResponse<ListRiwayat>>() {

            @Override
            public void onFailure(Call<ServiceListResponse<ListRiwayat>> call, Throwable t) {
                callback.onFailure(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceListResponse<ListRiwayat>> call, Response<ServiceListResponse<ListRiwayat>> response) {
                // Error responses go to onFailure as a string, not to onError, so this method
                // never hands its caller an ErrorMeta.
                callback.onFailure(errorMapper.getErrorMessageFromBody(response));
            }

            @Override
            protected void onSuccess(Call<ServiceListResponse<ListRiwayat>> call, Response<ServiceListResponse<ListRiwayat>> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void fetchDetail(InquiryJalriLorRequest request, Callback<InquiryJalriLorResponse> callback) {
        // Calls inquiryJalriLor with the same unwrapping and error handling as fetchMerchant.
        activeService().inquiryJalriLor(request).enqueue(new ResponseCallback<ServiceResponse<InquiryJalriLorResponse>>() {

            @Override
            public void onFailure(Call<ServiceResponse<InquiryJalriLorResponse>> call, Throwable t) {
                callback.onError(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceResponse<InquiryJalriLorResponse>> call, Response<ServiceResponse<InquiryJalriLorResponse>> response) {
                callback.onError(errorMapper.getErrorMessageFromBody(response));
            }

            @Override
            protected void onSuccess(Call<ServiceResponse<InquiryJalriLorResponse>> call, Response<ServiceResponse<InquiryJalriLorResponse>> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void validateToken(PaymentOtpRequest request, ResultCallback<TokenValidateJalriLor> callback) {
        // Calls validateJalriLorToken. From here on every method splits its errors the same way:
        // throwables reach onFailure as a string and error responses reach onError as the
        // ErrorMeta from getErrorDetail.
        activeService().validateJalriLorToken(request).enqueue(new ResponseCallback<ServiceResponse<TokenValidateJalriLor>>() {

            @Override
            public void onFailure(Call<ServiceResponse<TokenValidateJalriLor>> call, Throwable t) {
                callback.onFailure(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceResponse<TokenValidateJalriLor>> call, Response<ServiceResponse<TokenValidateJalriLor>> response) {
                callback.onError(errorMapper.getErrorDetail(response));
            }

            @Override
            protected void onSuccess(Call<ServiceResponse<TokenValidateJalriLor>> call, Response<ServiceResponse<TokenValidateJalriLor>> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void fetchBalance(ActivationRequest request, ResultCallback<ActivationResponse> callback) {
        // Calls activate, and the caller receives the meta part of the body rather than the data
        // part.
        activeService().activate(request).enqueue(new ResponseCallback<ServiceResponse<ActivationResponse>>() {

            @Override
            public void onFailure(Call<ServiceResponse<ActivationResponse>> call, Throwable t) {
                callback.onFailure(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceResponse<ActivationResponse>> call, Response<ServiceResponse<ActivationResponse>> response) {
                callback.onError(errorMapper.getErrorDetail(response));
            }

            @Override
            protected void onSuccess(Call<ServiceResponse<ActivationResponse>> call, Response<ServiceResponse<ActivationResponse>> response) {
                // the OTP from the data part is copied into the meta part, which is what the caller receives
                ActivationResponse meta = response.body().getMeta();
                // meta is changed in place before onSuccess, so the caller never sees it without
                // the OTP; both getMeta and getData are dereferenced, so a body lacking either
                // throws before the caller is told anything.
                meta.setOtp(response.body().getData().getOtp());
                callback.onSuccess(meta);
            }
        });
    }

    @Override
    public void fetchFee(ActivationOtpRequest request, ResultCallback<ActivationStatus> callback) {
        // Calls validateActivation and, as in fetchBalance, answers with the meta part of the
        // body; the data part is never read.
        activeService().validateActivation(request).enqueue(new ResponseCallback<ServiceResponse<ActivationStatus>>() {

            @Override
            public void onFailure(Call<ServiceResponse<ActivationStatus>> call, Throwable t) {
                callback.onFailure(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceResponse<ActivationStatus>> call, Response<ServiceResponse<ActivationStatus>> response) {
                callback.onError(errorMapper.getErrorDetail(response));
            }

            @Override
            protected void onSuccess(Call<ServiceResponse<ActivationStatus>> call, Response<ServiceResponse<ActivationStatus>> response) {
                callback.onSuccess(response.body().getMeta());
            }
        });
    }

    @Override
    public void createToken(PaymentRequest request, ResultCallback<TokenCreateJalriLor> callback) {
        // Calls createJalriLorToken and answers with the data part of the body.
        activeService().createJalriLorToken(request).enqueue(new ResponseCallback<ServiceResponse<TokenCreateJalriLor>>() {

            @Override
            public void onFailure(Call<ServiceResponse<TokenCreateJalriLor>> call, Throwable t) {
                callback.onFailure(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ServiceResponse<TokenCreateJalriLor>> call, Response<ServiceResponse<TokenCreateJalriLor>> response) {
                callback.onError(errorMapper.getErrorDetail(response));
            }

            @Override
            protected void onSuccess(Call<ServiceResponse<TokenCreateJalriLor>> call, Response<ServiceResponse<TokenCreateJalriLor>> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void fetchProfile(PhoneHolder request, ResultCallback<Profile> callback) {
        // Uses the token-refreshing account service rather than the ObneLor services, so the login
        // check in activeService plays no part here.
        AccountService service = ServiceFactory.createTokenRefreshingService(context, AccountService.class);

        // The edit carries only the phone taken from the request; every other ProfileEditRequest
        // field keeps whatever the constructor gives it.
        ProfileEditRequest edit = new ProfileEditRequest();
        edit.setPhone(request.getPhone());
        // Sends the edit through updateProfile; errors follow the same split as the other
        // ResultCallback methods.
        service.updateProfile(edit).enqueue(new ResponseCallback<ProfileMapper>() {

            @Override
            public void onFailure(Call<ProfileMapper> call, Throwable t) {
                callback.onFailure(errorMapper.getExceptionMessage(t));
            }

            @Override
            protected void onError(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                callback.onError(errorMapper.getErrorDetail(response));
            }

            @Override
            protected void onSuccess(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                // The ProfileMapper body is turned into a Profile with toProfile before it reaches
                // the caller.
                callback.onSuccess(response.body().toProfile());
            }
        });
    }
}
