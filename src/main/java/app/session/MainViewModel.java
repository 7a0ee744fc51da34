package app.session;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.storage.AppPreferences;
import app.download.DocumentRepositoryImpl;
import app.model.Result;
import app.notif.NotifState;
import app.notif2.UnreadNotifChecker;
import app.service.AuthCallback;
import app.service.Callback;
import app.service.VersionRepository;
import app.update.UpdateChecker;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;
import emailcheck.EmailCheckState;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import state.BadgeState;

/**
 * The home screen's background state: the app update check, the reload of the signed-in account,
 * the unread-notification badge and the profile badge (shown while the identity is not verified).
 */
public class MainViewModel extends AndroidViewModel {

    private final UpdateChecker updateChecker;

    private final UnreadNotifChecker notifChecker;

    private final VerifyIdRepository repository;

    private final MutableLiveData<EmailCheckState> digitalIdState = new MutableLiveData<>();

    private final MutableLiveData<BadgeState> verificationState = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
        updateChecker = new UpdateChecker(application, new VersionRepository(application));
        notifChecker = new UnreadNotifChecker(application, new DocumentRepositoryImpl(application));
        repository = new VerifyIdRepositoryImpl(application);
    }

    public LiveData<Result> getDocumentState() {
        return updateChecker.getUpdateState();
    }

    public LiveData<EmailCheckState> getDigitalIdState() {
        return digitalIdState;
    }

    public LiveData<NotifState> getAccountState() {
        return notifChecker.getState();
    }

    public LiveData<BadgeState> getVerificationState() {
        return verificationState;
    }

    /**
     * Reloads the signed-in account from the server; nothing is asked for a logged-out user.
     */
    public void submitDigitalId() {
        if (!AppPreferences.create(getApplication()).isLoggedIn()) {
            return;
        }
        repository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                digitalIdState.postValue(EmailCheckState.error(message));
            }

            @Override
            public void onError(String error) {
                digitalIdState.postValue(EmailCheckState.error(error));
            }

            @Override
            public void onSuccess(Profile result) {
                digitalIdState.postValue(EmailCheckState.success());
            }
        });
    }

    /**
     * Checks again whether the user has an unread notification.
     */
    public void refreshDigitalId() {
        notifChecker.refresh();
    }

    /**
     * Refreshes both badges: the unread notification and the identity verification.
     */
    public void startVerification() {
        notifChecker.refresh();
        verificationState.setValue(BadgeState.withProgress());
        repository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String error) {
                verificationState.postValue(BadgeState.withError(error));
            }

            @Override
            public void onSuccess(VerifyIdProfile result) {
                boolean verified = result != null
                        && result.getVerificationStatus() == VerificationStatus.VERIFIED;
                verificationState.postValue(BadgeState.withBadge(!verified));
            }
        });
    }

    /**
     * Runs the update check again (it skips itself within five minutes of the last one).
     */
    public void reset() {
        updateChecker.checkForUpdate();
    }
}
