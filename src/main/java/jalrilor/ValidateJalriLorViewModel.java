/*
 * Drives the token flow in two calls that share one MutableLiveData and one in-progress guard.
 * createJalriLor sends a PaymentRequest and, on success, posts an OTP-request state carrying the
 * created token. validateJalriLor then sends a PaymentOtpRequest with the OTP token plus the same
 * credentials, reference and 22 reserved fields, and posts a token-validate state on success. In
 * both calls, structured errors and plain failure messages map to the same error and message
 * states. Because the guard reads the shared state, neither call can start while the other is
 * still pending.
 */
package jalrilor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;
import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.remote2.CityServiceApi;
import app.remote2.CityServiceImpl;
import app.remote2.ResultCallback;
import app.res8.StringResIds;

import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLorViewState;

import obnelor.payment.PaymentOtpRequest;
import obnelor.payment.PaymentRequest;

import wp.ErrorMeta;

public class ValidateJalriLorViewModel extends AndroidViewModel implements ValidateJalriLorView {
    private static final Logger log = LoggerFactory.getLogger(ValidateJalriLorViewModel.class);

    /**
     * Injected by the two-argument constructor; the one-argument form builds a CityServiceImpl.
     */
    private final CityServiceApi repository;
    private final LegacyTracker tracker;
    private final MutableLiveData<TokenValidateJalriLorViewState> viewState;
    private final AppPreferences session;

    /**
     * Application-only constructor, the shape the default AndroidViewModel factory can
     * instantiate; it delegates to the two-argument constructor.
     */
    public ValidateJalriLorViewModel(Application app) {
        this(app, new CityServiceImpl(app));
    }

    @Override
    public LiveData<TokenValidateJalriLorViewState> getViewState() {
        return viewState;
    }

    @Override
    public void validateJalriLor(String otpToken, String username, String password, String reference, Reserved reserved) {
        // Dropped, not queued, while any earlier create or validate request still shows progress.
        if (isScanInProgress()) {
            log.info(getApplication().getString(StringResIds.requestInProgress));
            return;
        }
        // Synchronous on the main thread, so the guard is closed before the network call starts.
        viewState.setValue(TokenValidateJalriLorViewState.forProgress());

        // Same fields as the create request plus the OTP token; the caller must pass the
        // credentials, reference and reserved values again, since nothing from createJalriLor is
        // stored here.
        PaymentOtpRequest request = new PaymentOtpRequest();
        request.setOtpToken(otpToken);
        request.setUsername(username);
        request.setPassword(password);
        request.setReference(reference);
        // reserved must not be null, because its getters are read directly.
        request.setReserved1(reserved.getReserved1());
        request.setReserved2(reserved.getReserved2());
        request.setReserved3(reserved.getReserved3());
        request.setReserved4(reserved.getReserved4());
        request.setReserved5(reserved.getReserved5());
        request.setReserved6(reserved.getReserved6());
        request.setReserved7(reserved.getReserved7());
        request.setReserved8(reserved.getReserved8());
        request.setReserved9(reserved.getReserved9());
        request.setReserved10(reserved.getReserved10());
        request.setReserved11(reserved.getReserved11());
        request.setReserved12(reserved.getReserved12());
        request.setReserved13(reserved.getReserved13());
        request.setReserved14(reserved.getReserved14());
        request.setReserved15(reserved.getReserved15());
        request.setReserved16(reserved.getReserved16());
        request.setReserved17(reserved.getReserved17());
        request.setReserved18(reserved.getReserved18());
        request.setReserved19(reserved.getReserved19());
        request.setReserved20(reserved.getReserved20());
        request.setReserved21(reserved.getReserved21());
        request.setReserved22(reserved.getReserved22());
        // onError carries structured ErrorMeta, onFailure only a message string; every branch
        // replaces the progress state and so releases the guard once applied.
        repository.validateToken(request, new ResultCallback<TokenValidateJalriLor>() {
            @Override
            public void onError(ErrorMeta meta) {
                viewState.postValue(TokenValidateJalriLorViewState.forError(meta));
            }

            @Override
            public void onSuccess(TokenValidateJalriLor data) {
                viewState.postValue(TokenValidateJalriLorViewState.forTokenValidate(data));
            }

            @Override
            public void onFailure(String error) {
                viewState.postValue(TokenValidateJalriLorViewState.forMessage(error));
            }
        });
    }

    @Override
    public void createJalriLor(String username, String password, String reference, Reserved reserved) {
        // Shares the guard with validateJalriLor, so a create is refused while a validation is
        // pending and vice versa.
        if (isScanInProgress()) {
            log.info(getApplication().getString(StringResIds.requestInProgress));
            return;
        }
        viewState.setValue(TokenValidateJalriLorViewState.forProgress());
        PaymentRequest request = new PaymentRequest();
        request.setUsername(username);
        request.setPassword(password);
        request.setReference(reference);
        request.setReserved1(reserved.getReserved1());
        request.setReserved2(reserved.getReserved2());
        request.setReserved3(reserved.getReserved3());
        request.setReserved4(reserved.getReserved4());
        request.setReserved5(reserved.getReserved5());
        request.setReserved6(reserved.getReserved6());
        request.setReserved7(reserved.getReserved7());
        request.setReserved8(reserved.getReserved8());
        request.setReserved9(reserved.getReserved9());
        request.setReserved10(reserved.getReserved10());
        request.setReserved11(reserved.getReserved11());
        request.setReserved12(reserved.getReserved12());
        request.setReserved13(reserved.getReserved13());
        request.setReserved14(reserved.getReserved14());
        request.setReserved15(reserved.getReserved15());
        request.setReserved16(reserved.getReserved16());
        request.setReserved17(reserved.getReserved17());
        request.setReserved18(reserved.getReserved18());
        request.setReserved19(reserved.getReserved19());
        request.setReserved20(reserved.getReserved20());
        request.setReserved21(reserved.getReserved21());
        request.setReserved22(reserved.getReserved22());
        // Create and validate differ only in the request type, the service call and the success
        // state.
        repository.createToken(request, new ResultCallback<TokenCreateJalriLor>() {
            @Override
            public void onError(ErrorMeta meta) {
                viewState.postValue(TokenValidateJalriLorViewState.forError(meta));
            }

            @Override
            public void onSuccess(TokenCreateJalriLor data) {
                // Success here does not end the flow: the created token is wrapped as an
                // OTP-request state, signalling that validateJalriLor is the next step.
                viewState.postValue(TokenValidateJalriLorViewState.forOtpRequest(data));
            }

            @Override
            public void onFailure(String error) {
                viewState.postValue(TokenValidateJalriLorViewState.forMessage(error));
            }
        });
    }

    /**
     * True only when a state exists and reports progress; an empty LiveData lets the first request
     * through.
     */
    private boolean isScanInProgress() {
        TokenValidateJalriLorViewState state = viewState.getValue();
        return state != null && state.getProgress();
    }

    /**
     * The LiveData starts empty, so observers receive nothing until the first request.
     */
    public ValidateJalriLorViewModel(Application app, CityServiceApi repository) {
        super(app);
        this.repository = repository;
        session = AppPreferences.create(app);
        viewState = new MutableLiveData<>();
        tracker = LegacyTrackerFactory.create(app);
    }
}
