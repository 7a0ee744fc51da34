package profile.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import app.service.AuthCallback;
import app.service.Callback;

import app.account.ProfileState;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

/**
 * Holds account profile and verify-ID state. The verify-ID fetch runs only after a successful
 * account profile fetch.
 */
public class ProfileViewModel extends AndroidViewModel implements ProfileViewModelContract {
    private final Application application;

    private final u_2<ProfileState> profileState;
    private final u_2<VerifyIdResource> verifyState;
    private final VerifyIdRepository repository;

    private VerifyIdProfile verifyProfile;
    private Profile profile;

    public ProfileViewModel(@NonNull Application application) {
        // Uses VerifyIdRepositoryImpl. The second constructor accepts any repository.
        this(application, new VerifyIdRepositoryImpl(application));
    }

    public ProfileViewModel(@NonNull Application application, VerifyIdRepository repository) {
        super(application);
        this.application = application;
        this.repository = repository;
        this.profileState = new u_2<>();
        this.verifyState = new u_2<>();
    }

    @Override
    public s_2<VerifyIdResource> getVerifyState() {
        return verifyState;
    }

    @Override
    public s_2<ProfileState> getProfileState() {
        return profileState;
    }

    @Override
    public VerifyIdProfile getVerifyIdProfile() {
        return verifyProfile;
    }

    @Override
    public Profile getProfile() {
        return profile;
    }

    @Override
    public void loadProfile() {
        ProfileState current = profileState.f();
        // A call made while the current state reports progress returns early, so no second fetch
        // starts.
        if (current != null && current.isProgress()) {
            return;
        }

        profileState.l(ProfileState.loading());
        repository.fetchAccountProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                // An unauthorized response is reported as an ordinary error state carrying the
                // message.
                profileState.l(ProfileState.error(message));
            }

            @Override
            public void onError(String error) {
                profileState.l(ProfileState.error(error));
            }

            @Override
            public void onSuccess(Profile result) {
                // The field is stored before the success state, so getProfile() already returns it
                // when observers react.
                profile = result;
                profileState.l(ProfileState.success(result));
                // Chained here, so verify-ID data never loads after an account profile failure.
                loadVerifyIdProfile();
            }
        });
    }

    public void loadVerifyIdProfile() {
        VerifyIdResource resource = verifyState.f();
        // Same guard as loadProfile: no new fetch while one reports loading.
        if (resource != null && resource.isLoading()) {
            return;
        }

        verifyState.l(VerifyIdResource.loading());
        repository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String error) {
                verifyState.l(VerifyIdResource.error(error));
            }

            @Override
            public void onSuccess(VerifyIdProfile result) {
                // Stored before publishing success, so getVerifyIdProfile() matches the state.
                verifyProfile = result;
                verifyState.l(VerifyIdResource.success(result));
            }
        });
    }
}
