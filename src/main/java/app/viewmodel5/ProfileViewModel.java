/*
 * Loads the user profile through a ProfileRepository and publishes progress, error or success in
 * profileState. getProfileState starts a load on first read, so observers can subscribe without
 * calling loadProfile first. Later loads run only when requested and are skipped while one is in
 * progress.
 */
package app.viewmodel5;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import auth2.AccountService;
import auth2.ProfileRepository;
import app.service.AuthCallback;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import app.userpin.state.ProfileState;

public class ProfileViewModel extends AndroidViewModel implements ProfileContract {

    private final ProfileRepository repository;

    private final MutableLiveData<ProfileState> profileState;

    public ProfileViewModel(@NonNull Application application) {
        this(application, new AccountService(application));
    }

    public ProfileViewModel(@NonNull Application application,
                            ProfileRepository repository ) {
        super(application);

        this.repository = repository;
        this.profileState = new MutableLiveData<>();
    }

    @Override
    public void loadProfile( ) {
        final ProfileState state = profileState.getValue();
        if (state != null &&
                state.isProgress()) {
            return;
        }
        // setValue sets progress synchronously so a repeated call sees it at once; this requires
        // the main thread, whereas the callbacks post their results.
        profileState.setValue(ProfileState.progress());

        // onUnauthorized and onError both lead to the same error state, so observers cannot tell
        // them apart.
        repository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String error) {
                profileState.postValue(ProfileState.error(error));
            }

            @Override
            public void onError(String error) {
                profileState.postValue(ProfileState.error(error));
            }

            @Override
            public void onSuccess(Profile profile) {
                profileState.postValue(ProfileState.success(profile));
            }
        });
    }

    @Override
    public LiveData<ProfileState> getProfileState() {
        // If LiveData is empty / null, load profile data
        if (profileState.getValue() == null) {
            // loadProfile sets progress synchronously, so a second read right after this one finds
            // a non-null value and does not start another load.
            loadProfile();
        }
        return profileState;
    }
}
