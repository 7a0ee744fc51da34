/*
 * Loads the account profile and then the verify-ID profile through a VerifyIdRepository,
 * publishing loading, success and error states on two LiveData streams. A successful profile load
 * stores the result and starts loadVerifyIdProfile, and each load returns early while its own
 * state is in progress. The getters return the last successful results, which are null until then.
 */
package profile.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import app.service.AuthCallback;
import app.service.Callback;

import app.account.ProfileState;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

public class ProfileViewModel extends AndroidViewModel implements ProfileViewModelContract {
    private final Application application;

    private final MutableLiveData<ProfileState> profileState;
    private final MutableLiveData<VerifyIdResource> verifyState;
    private final VerifyIdRepository repository;

    private VerifyIdProfile verifyProfile;
    private Profile profile;

    public ProfileViewModel(@NonNull Application application) {
        // The one-argument constructor builds a VerifyIdRepositoryImpl from the application.
        this(application, new VerifyIdRepositoryImpl(application));
    }

    public ProfileViewModel(@NonNull Application application, VerifyIdRepository repository) {
        super(application);
        this.application = application;
        this.repository = repository;
        this.profileState = new MutableLiveData<>();
        this.verifyState = new MutableLiveData<>();
    }

    @Override
    public LiveData<VerifyIdResource> getVerifyState() {
        return verifyState;
    }

    @Override
    public LiveData<ProfileState> getProfileState() {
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
        ProfileState current = profileState.getValue();
        // Repeated calls during a load return here and start no new request.
        if (current != null && current.isProgress()) {
            return;
        }

        // setValue applies at once, so the guard above sees the loading state on the next call; it
        // must run on the main thread.
        profileState.setValue(ProfileState.loading());
        repository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                // postValue works from any thread; an unauthorized reply ends in the same error
                // state as other failures.
                profileState.postValue(ProfileState.error(message));
            }

            @Override
            public void onError(String error) {
                profileState.postValue(ProfileState.error(error));
            }

            @Override
            public void onSuccess(Profile result) {
                profile = result;
                profileState.postValue(ProfileState.success(result));
                loadVerifyIdProfile();
            }
        });
    }

    public void loadVerifyIdProfile() {
        VerifyIdResource resource = verifyState.getValue();
        if (resource != null && resource.isProgress()) {
            return;
        }

        // postValue applies later on the main thread, so getValue may still return the previous
        // state right after this line.
        verifyState.postValue(VerifyIdResource.loading());
        // This fetchProfile overload takes a plain Callback of VerifyIdProfile, so it has no
        // unauthorized branch.
        repository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String error) {
                verifyState.postValue(VerifyIdResource.error(error));
            }

            @Override
            public void onSuccess(VerifyIdProfile result) {
                verifyProfile = result;
                verifyState.postValue(VerifyIdResource.success(result));
            }
        });
    }
}
