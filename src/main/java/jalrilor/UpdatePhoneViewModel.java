/*
 * Runs three remote operations and reports all of them as UpdatePhoneViewState on one LiveData: a
 * request through fetchBalance, a profile lookup through fetchProfile, and a history fetch through
 * fetchHistory. updatePhone and showMessage refuse to start while the state reports progress, and
 * they set progress synchronously. confirmPhone does neither. The last successful history list is
 * also kept in a field.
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
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.model.UpdatePhoneViewState;

import java.util.List;

import obnelor.payment.ActivationRequest;
import obnelor.payment.ActivationResponse;
import obnelor.payment.HistoryRequest;
import obnelor.payment.PhoneHolder;

import wp.ErrorMeta;

public class UpdatePhoneViewModel extends AndroidViewModel implements UpdatePhoneView {
    private static final Logger LOG = LoggerFactory.getLogger(UpdatePhoneViewModel.class);
    private final CityServiceApi repository;
    private final AppPreferences session;
    private final MutableLiveData<UpdatePhoneViewState> state;
    private final LegacyTracker preferences;
    private List<ListRiwayat> history;

    public UpdatePhoneViewModel(Application application) {
        this(application, new CityServiceImpl(application));
    }

    public UpdatePhoneViewModel(Application application, CityServiceApi repository) {
        super(application);

        this.repository = repository;
        this.session = AppPreferences.create(application);
        this.state = new MutableLiveData<>();
        this.preferences = LegacyTrackerFactory.create(application);
    }

    /**
     * Uses isProgress on this state type. The value is null before any call, so the first request
     * proceeds.
     */
    private boolean isInProgress() {
        UpdatePhoneViewState vs = state.getValue();
        return vs != null && vs.isProgress();
    }

    @Override
    public void updatePhone(String msisdn, String username, String password) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        // Synchronous setValue makes the progress state visible to the next isInProgress check at
        // once; it must run on the main thread.
        state.setValue(UpdatePhoneViewState.ofProgress());

        // Arguments fill the request in order: msisdn, imei, password.
        ActivationRequest request = new ActivationRequest();
        request.setMsisdn(msisdn);
        request.setImei(username);
        request.setPassword(password);

        repository.fetchBalance(request, new ResultCallback<ActivationResponse>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                // Errors keep the whole ErrorMeta, while onFailure posts only its message through
                // ofMessage.
                state.postValue(UpdatePhoneViewState.ofError(errorMeta));
            }

            @Override
            public void onSuccess(ActivationResponse balance) {
                state.postValue(UpdatePhoneViewState.ofActivation(balance));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(UpdatePhoneViewState.ofMessage(message));
            }
        });
    }

    @Override
    public LiveData<UpdatePhoneViewState> getViewState() {
        return this.state;
    }

    /**
     * Looks up a profile: the argument is sent as the phone field, and a success posts the profile
     * through ofUserProfile.
     */
    @Override
    public void showMessage(String msisdn) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        state.setValue(UpdatePhoneViewState.ofProgress());

        PhoneHolder request = new PhoneHolder();
        request.setPhone(msisdn);

        repository.fetchProfile(request, new ResultCallback<Profile>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                state.postValue(UpdatePhoneViewState.ofError(errorMeta));
            }

            @Override
            public void onSuccess(Profile profile) {
                state.postValue(UpdatePhoneViewState.ofUserProfile(profile));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(UpdatePhoneViewState.ofMessage(message));
            }
        });
    }

    @Override
    public void confirmPhone(String msisdn, String username, String password) {
        // postValue is delivered later, so until the main thread dispatches it, an isInProgress
        // check still sees the previous state. This method runs whether or not another request is
        // pending.
        state.postValue(UpdatePhoneViewState.ofProgress());

        // Arguments fill the request in order: the first into username, the second into msisdn,
        // the third into password.
        HistoryRequest request = new HistoryRequest();
        request.setUsername(msisdn);
        request.setMsisdn(username);
        request.setPassword(password);

        repository.fetchHistory(request, new ResultCallback<List<ListRiwayat>>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                state.postValue(UpdatePhoneViewState.ofError(errorMeta));
            }

            @Override
            public void onSuccess(List<ListRiwayat> accountHistory) {
                // Stored before posting, so the field holds the same list that observers receive.
                history = accountHistory;
                state.postValue(UpdatePhoneViewState.ofRiwayat(accountHistory));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(UpdatePhoneViewState.ofMessage(message));
            }
        });
    }
}
