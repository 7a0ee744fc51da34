/*
 * Exposes Garderel registration and ID verification to the UI by forwarding each request to a
 * GarderelApi and turning its callback into a view state. The four register methods follow one
 * pattern: they refuse to start if registrationState already holds a progress state, set progress
 * synchronously, then post an error or success state from the callback. That shared progress value
 * is the only lock, so at most one register request is pending per ViewModel. verifyGarderelId
 * uses the same guard but reports only to verificationState.
 */
package app.cyraria;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import app.garderel.GarderelApi;
import app.garderel.GarderelRepository;

import app.payload.NikOtpPayload;
import app.payload.NikPayload;

import app.profile2.EmailHolder;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakVerifikasiGarderelViewState;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

/**
 * Every action is asynchronous. A register call sets a progress state at once; results arrive
 * through postValue, so observers see them on the main thread after the call has returned. If
 * several values are posted before dispatch, only the last is delivered.
 */
public class GarderelRegistrationViewModel extends AndroidViewModel implements GarderelRegistrationContract {
    private static final Logger LOG = LoggerFactory.getLogger(JakGarderelViewState.class);
    /**
     * Holds null until the first register call, then progress, then error or success; its progress
     * value is the busy flag read by isRunning.
     */
    private final MutableLiveData<JakGarderelViewState> registrationState;
    private final MutableLiveData<JakVerifikasiGarderelViewState> verificationState;
    /**
     * Receives every request; its callbacks are the only place the final error and success states
     * are written.
     */
    private final GarderelApi repository;
    private final AppPreferences session;

    /**
     * The default wiring uses GarderelRepository; the second constructor accepts any GarderelApi.
     */
    public GarderelRegistrationViewModel(Application application) {
        this(application, new GarderelRepository(application));
    }

    /**
     * Both state holders start empty, so observers get nothing until an action runs.
     */
    public GarderelRegistrationViewModel(Application application, GarderelApi repository) {
        super(application);
        this.repository = repository;
        this.session = AppPreferences.create(application);
        this.registrationState = new MutableLiveData<>();
        this.verificationState = new MutableLiveData<>();
    }

    /**
     * False before any call (value null) and after a result has been dispatched; true only while
     * the delivered value is a progress state. postValue changes the value only at dispatch, so a
     * call made after the callback fires but before dispatch is still rejected.
     */
    private boolean isRunning() {
        JakGarderelViewState currentState = this.registrationState.getValue();
        return currentState != null && currentState.isProgress();
    }

    @Override
    public void registerDraft(NikOtpPayload payload) {
        // A rejected call is only logged and changes no state, so observers keep seeing the
        // earlier request's outcome.
        if (isRunning()) {
            LOG.info("Still running");
            return;
        }
        // setValue is synchronous and must run on the main thread, so a second call made right
        // after this one already sees progress and returns at the guard.
        registrationState.setValue(JakGarderelViewState.progressState());
        repository.registerGarderel(payload, new Callback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onError(String errorMessage) {
                // Once delivered, the error state clears the busy flag; only the message string
                // reaches the view state.
                registrationState.postValue(JakGarderelViewState.errorState(errorMessage));
            }

            @Override
            public void onSuccess(JakGarderelRegistrasiResponse response) {
                registrationState.postValue(JakGarderelViewState.successState(response));
            }
        });
    }

    @Override
    public LiveData<JakVerifikasiGarderelViewState> getVerificationState() {
        return verificationState;
    }

    @Override
    public void registerByNik(String nik) {
        if (isRunning()) {
            LOG.info("Still running");
            return;
        }
        registrationState.setValue(JakGarderelViewState.progressState());
        // Only the NIK string is sent; the states flow exactly as in registerDraft.
        repository.fetchRegistration(nik, new Callback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onError(String errorMessage) {
                registrationState.postValue(JakGarderelViewState.errorState(errorMessage));
            }

            @Override
            public void onSuccess(JakGarderelRegistrasiResponse response) {
                registrationState.postValue(JakGarderelViewState.successState(response));
            }
        });
    }

    @Override
    public void registerWithDocs(NikPayload payload) {
        if (isRunning()) {
            LOG.info("Still running");
            return;
        }
        registrationState.setValue(JakGarderelViewState.progressState());
        // Same state sequence as registerDraft, with a NikPayload input.
        repository.updateRegistration(payload, new Callback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onError(String errorMessage) {
                registrationState.postValue(JakGarderelViewState.errorState(errorMessage));
            }

            @Override
            public void onSuccess(JakGarderelRegistrasiResponse response) {
                registrationState.postValue(JakGarderelViewState.successState(response));
            }
        });
    }

    @Override
    public LiveData<JakGarderelViewState> getRegistrationState() {
        return registrationState;
    }


    @Override
    public void registerRequest(JakGarderelRegisRequest requestParams) {
        if (isRunning()) {
            LOG.info("Still running");
            return;
        }
        registrationState.setValue(JakGarderelViewState.progressState());
        repository.submitRegistrationRequest(requestParams, new Callback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onError(String errorMessage) {
                registrationState.postValue(JakGarderelViewState.errorState(errorMessage));
            }

            @Override
            public void onSuccess(JakGarderelRegistrasiResponse response) {
                registrationState.postValue(JakGarderelViewState.successState(response));
            }
        });
    }

    @Override
    public void verifyGarderelId(EmailHolder emailHolder) {
        // The guard reads registrationState, so verification is skipped while any register call is
        // pending, and verificationState never receives a progress value.
        if (isRunning()) {
            LOG.info("Still running");
            return;
        }
        // Results land only in verificationState and leave registrationState untouched, so nothing
        // blocks repeated verification calls.
        repository.verifyIdGarderel(emailHolder, new Callback<GetVerifikasiIdGarderel>() {
            @Override
            public void onError(String errorMessage) {
                verificationState.postValue(JakVerifikasiGarderelViewState.errorState(errorMessage));
            }

            @Override
            public void onSuccess(GetVerifikasiIdGarderel response) {
                verificationState.postValue(JakVerifikasiGarderelViewState.successState(response));
            }
        });
    }


}
