/*
 * Runs account activation, token-based activation and profile lookup against the remote service,
 * and reports every outcome through one LiveData of ActivationValidateViewState. Each request
 * follows the same order: check the current state for progress, return with a debug log if one is
 * pending, set a progress state synchronously, build the request object and hand it to the
 * repository with a callback. The callback posts an error, message or result state that replaces
 * the progress state. That single shared LiveData is what keeps the three calls from overlapping.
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

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.obnelor.model.ActivationValidateViewState;

import obnelor.payment.ActivationOtpRequest;
import obnelor.payment.ActivationRequest;
import obnelor.payment.ActivationResponse;
import obnelor.payment.ActivationStatus;
import obnelor.payment.PhoneHolder;

import wp.ErrorMeta;

public class ActivationViewModel extends AndroidViewModel implements ActivationActions {
    private static final Logger LOG = LoggerFactory.getLogger(ActivationViewModel.class);
    private final CityServiceApi repository;
    private final AppPreferences session;
    private final MutableLiveData<ActivationValidateViewState> state;
    private final LegacyTracker preferences;

    /**
     * Uses CityServiceImpl as the repository; the second constructor accepts any CityServiceApi
     * instead.
     */
    public ActivationViewModel(Application application) {
        this(application, new CityServiceImpl(application));
    }

    public ActivationViewModel(Application application, CityServiceApi repository) {
        super(application);

        this.repository = repository;
        this.session = AppPreferences.create(application);
        this.state = new MutableLiveData<>();
        this.preferences = LegacyTrackerFactory.create(application);
    }

    /**
     * Reads the latest state instead of a separate flag, so progress ends only once a posted state
     * no longer reports it. Before the first request the value is null and the check returns
     * false.
     */
    private boolean isInProgress() {
        ActivationValidateViewState vs = state.getValue();
        return vs != null && vs.getProgress();
    }

    @Override
    public void activateAccount(String msisdn, String username, String password) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        // setValue updates the value at once, so a second call made right after this one sees
        // progress and returns. Unlike postValue, it has to run on the main thread.
        state.setValue(ActivationValidateViewState.forProgress());

        // The arguments fill the request in order: the first into msisdn, the second into imei,
        // the third into password.
        ActivationRequest request = new ActivationRequest();
        request.setMsisdn(msisdn);
        request.setImei(username);
        request.setPassword(password);

        // There are three outcomes: onError carries ErrorMeta, onFailure only a message, and
        // onSuccess the response. postValue may be called from any thread and delivers on the main
        // thread, so these callbacks work on whichever thread the repository uses.
        repository.fetchBalance(request, new ResultCallback<ActivationResponse>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                state.postValue(ActivationValidateViewState.forError(errorMeta));
            }

            @Override
            public void onSuccess(ActivationResponse balance) {
                state.postValue(ActivationValidateViewState.forActivation(balance));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(ActivationValidateViewState.forMessage(message));
            }
        });
    }

    @Override
    public void activateWithPhone(String msisdn, String username, String password, String token) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        state.setValue(ActivationValidateViewState.forProgress());

        // The four arguments fill the request in order: OTP token, msisdn, imei, then password.
        ActivationOtpRequest request = new ActivationOtpRequest();
        request.setOtpToken(msisdn);
        request.setMsisdn(username);
        request.setImei(password);
        request.setPassword(token);

        repository.fetchFee(request, new ResultCallback<ActivationStatus>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                state.postValue(ActivationValidateViewState.forError(errorMeta));
            }

            @Override
            public void onSuccess(ActivationStatus account) {
                state.postValue(ActivationValidateViewState.forActivationValidate(account));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(ActivationValidateViewState.forMessage(message));
            }
        });
    }



    /**
     * Exposes the mutable stream as read-only LiveData. All three requests post to this same
     * stream, so observers branch on the state's content.
     */
    @Override
    public LiveData<ActivationValidateViewState> getState() {
        return this.state;
    }

    @Override
    public void fetchProfile(String token) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        state.setValue(ActivationValidateViewState.forProgress());

        // The argument goes into the request's phone field, and a success posts the profile
        // through forUserProfile.
        PhoneHolder request = new PhoneHolder();
        request.setPhone(token);

        repository.fetchProfile(request, new ResultCallback<Profile>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                state.postValue(ActivationValidateViewState.forError(errorMeta));
            }

            @Override
            public void onSuccess(Profile profile) {
                state.postValue(ActivationValidateViewState.forUserProfile(profile));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(ActivationValidateViewState.forMessage(message));
            }
        });
    }
}
