/*
 * Updates the user's phone number through a ProfileRepository and reports the outcome through one
 * LiveData. updatePhone ignores calls while the current state is progress. Otherwise it posts
 * progress, sends a PhoneContact to updateProfile, and lets the callback post an error state or a
 * success state built from the returned Profile.
 */
package app.viewmodel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;
import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;
import app.ambulance.PhoneContact;
import app.profile5.ProfileRepository;
import app.profile5.ProfileRepositoryImpl;
import app.service.Callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

public class UpdatePhoneViewModel extends AndroidViewModel implements UpdatePhoneActions {

    private static final Logger logger = LoggerFactory.getLogger (UpdatePhoneViewModel.class);

    private final MutableLiveData<UpdatePhoneViewState> state;
    private final ProfileRepository repository;
    private final AppPreferences session;
    private final LegacyTracker preferences;

    public UpdatePhoneViewModel(Application application) {
        this (application, new ProfileRepositoryImpl (application));
    }

    /**
     * The repository is injectable; the one-argument constructor supplies a ProfileRepositoryImpl
     * built from the application.
     */
    public UpdatePhoneViewModel(Application application, ProfileRepository repository) {
        super (application);
        this.repository = repository;
        this.session = AppPreferences.create (application);
        this.state = new MutableLiveData<>();
        this.preferences = LegacyTrackerFactory.create (application);
    }

    /**
     * A null state, before the first call, counts as not running.
     */
    private boolean isRunning () {
        UpdatePhoneViewState prevState = state.getValue ();
        return prevState != null && prevState.isProgress ();
    }

    @Override
    public LiveData<UpdatePhoneViewState> getState() {
        return state;
    }

    @Override
    public void updatePhone(String phone) {
        if (isRunning()) {
            logger.info ("Still running");
            return;
        }
        // Posted before the repository call so a repeated call meets the progress guard; postValue
        // is used since it may be called from any thread.
        state.postValue (UpdatePhoneViewState.ofProgress ());
        PhoneContact contact = new PhoneContact ();
        contact.setPhone (phone);

        // Each outcome replaces the progress value, either with the error message or with the
        // updated Profile.
        repository.updateProfile (contact, new Callback<Profile>() {
            @Override
            public void onError(String errorMessage) {
                state.postValue (UpdatePhoneViewState.ofErrorMessage (errorMessage));
            }

            @Override
            public void onSuccess(Profile result) {
                state.postValue (UpdatePhoneViewState.ofRequestSuccessPhone (result));
            }
        });
    }
}
