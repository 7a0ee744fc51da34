/*
 * Drives a two-step verification flow and publishes its progress as LiveData. startVerification
 * first asks the ConfigRepository for the current status. A status equal to the success label
 * leads to submitVerification, which posts the client config through the remote data source, while
 * the error label and all other outcomes map to the in-process or unverified states. Both entry
 * points refuse to start while the current view state shows progress. Callback results are
 * published with postValue, except the submit success state, which uses setValue like the progress
 * state.
 */
package app.verification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.badge.model.ClientConfig;
import app.badge.model.UploadResult;
import app.ids.StringIds;
import app.dorrabex.remote.ConfigRepository;
import app.dorrabex.remote.DorraBexRemoteDataSource;
import app.dorrabex.remote.DorraBexRemoteDataSourceImpl;
import app.dorrabex.remote.VerificationCallback;
import app.dorrabex.remote.VerificationRemoteSource;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGeneratedViewState;
import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGetVerifikasiId;

public class VerificationViewModel extends AndroidViewModel implements VerificationContract {

    private static final Logger LOG = LoggerFactory.getLogger(DorraBexGeneratedViewState.class);

    private final MutableLiveData<DorraBexGeneratedViewState> viewState;
    private final DorraBexRemoteDataSource repository;
    private final ConfigRepository configRepository;
    private final AppPreferences userSession;
    private final LegacyTracker tracker;
    /**
     * Holds the status from the latest check; each successful check overwrites it, and it is
     * compared with the success and error labels.
     */
    private String verificationId;

    public VerificationViewModel(Application application) {
        this(application, new DorraBexRemoteDataSourceImpl(application), new VerificationRemoteSource(application));
    }

    public VerificationViewModel(Application application, DorraBexRemoteDataSource repository,
                           ConfigRepository configRepository) {
        super(application);
        this.repository = repository;
        this.configRepository = configRepository;
        this.userSession = AppPreferences.create(application);
        this.viewState = new MutableLiveData<>();
        this.tracker = LegacyTrackerFactory.create(application);
    }

    /**
     * Progress in the current view state acts as a lock: a null value (nothing set yet) or any
     * non-progress state lets a new request start.
     */
    private boolean isRunning() {
        DorraBexGeneratedViewState viewState = this.viewState.getValue();
        return viewState != null && viewState.isProgress();
    }

    @Override
    public LiveData<DorraBexGeneratedViewState> getViewState() {
        return this.viewState;
    }

    /**
     * Sets progress synchronously with setValue before posting, so a call made right after is
     * rejected by isRunning; setValue must run on the main thread.
     */
    public void submitVerification (String verificationId, ClientConfig config){
        if (isRunning()) {
            LOG.debug("Still running");
            return;
        }

        this.viewState.setValue(DorraBexGeneratedViewState.progressState());
        this.repository.post(config, new Callback<UploadResult>() {
            @Override
            public void onError(String message) {
                viewState.postValue(DorraBexGeneratedViewState.errorState(message));
            }

            @Override
            public void onSuccess(UploadResult result) {
                // Copies id, url and token into a new UploadResult and stores the verification
                // status in its status field, so the success state carries the check's status
                // rather than the status field of the result.
                UploadResult uploadResult = new UploadResult();
                uploadResult.setId(result.getId());
                uploadResult.setUrl(result.getUrl());
                uploadResult.setToken(result.getToken());
                uploadResult.setStatus(verificationId);
                viewState.setValue(DorraBexGeneratedViewState.successState(uploadResult));
            }
        });

    }

    @Override
    public void startVerification(ClientConfig config) {
        // No progress state is set here, so this guard only blocks while a submission started by
        // an earlier check is still in progress.
        if (isRunning()) {
            LOG.debug("Still running");
            return;
        }
        configRepository.checkVerification(new VerificationCallback() {
            @Override
            public void onError(String message) {
                viewState.postValue(DorraBexGeneratedViewState.errorState(message));
            }

            @Override
            public void onSuccess(DorraBexGetVerifikasiId result) {
                verificationId = result.getStatus();
                // The status is compared with localized label strings: a match with the success
                // label moves on to submission, and a match with the error label shows the
                // in-process state. Any other value, including null, means unverified.
                if (getApplication().getString(StringIds.labelSuccess).equals(verificationId)){
                    submitVerification(verificationId, config);
                } else if (getApplication().getString(StringIds.labelError).equals(verificationId)){
                    viewState.postValue(DorraBexGeneratedViewState.verificationProcessState());
                } else {
                    viewState.postValue(DorraBexGeneratedViewState.unverifiedState());
                }
            }

            @Override
            public void onBadRequest() {
                // A bad-request answer is treated the same as an unrecognized status.
                viewState.postValue(DorraBexGeneratedViewState.unverifiedState());
            }
        });
    }
}
