/*
 * Holds an account profile and a verification profile and publishes them together as one result.
 * loadProfile fetches the account profile and, from its success callback, calls loadVerifyId for
 * the verification profile, both through the same repository. setProfileData instead installs a
 * pair directly and publishes it at once.
 */
package account.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import app.common.callback.Consumer;
import app.service.AuthCallback;
import app.service.Callback;
import app.profile.state.ProfileResult;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

public class VerifyIdViewModelImpl extends AndroidViewModel implements VerifyIdViewModel {
    private VerifyIdProfile verifyIdProfile;
    private Profile profile;

    private final MutableLiveData<ProfileResult> profileState = new MutableLiveData<>();
    private final VerifyIdRepository profileRepository;

    public VerifyIdViewModelImpl(Application application) {
        super(application);

        this.profileRepository = new VerifyIdRepositoryImpl(application);
    }

    /**
     * Second step of loadProfile; the result it posts pairs the fetched data with whatever profile
     * is stored at that moment.
     */
    private void loadVerifyId() {
        profileRepository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String message) {
                profileState.postValue(ProfileResult.error(message));
            }

            @Override
            public void onSuccess(VerifyIdProfile data) {
                verifyIdProfile = data;
                profileState.postValue(ProfileResult.success(profile, verifyIdProfile));
            }
        });
    }

    @Override
    public void setProfileData(VerifyIdProfile verifyIdProfile, Profile profile) {
        this.verifyIdProfile = verifyIdProfile;
        this.profile = profile;

        // setValue publishes synchronously and needs the main thread.
        profileState.setValue(ProfileResult.success(profile, verifyIdProfile));
    }

    @Override
    public void loadProfile() {
        // The state stays in loading from this call until loadVerifyId posts, so the guard covers
        // both fetches.
        ProfileResult currentState = profileState.getValue();
        if (currentState != null && currentState.getProgress()) {
            return;
        }

        profileState.setValue(ProfileResult.loading());

        profileRepository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                profileState.postValue(ProfileResult.error(message));
            }

            @Override
            public void onError(String message) {
                profileState.postValue(ProfileResult.error(message));
            }

            @Override
            public void onSuccess(Profile profile) {
                VerifyIdViewModelImpl.this.profile = profile;

                loadVerifyId();
            }
        });
    }

    /**
     * Null until a fetch or setProfileData supplies one.
     */
    @Override
    public VerifyIdProfile getVerifyIdProfile() {
        return verifyIdProfile;
    }

    /**
     * Runs the action synchronously, and only when a verification profile is stored; otherwise it
     * does nothing.
     */
    @Override
    public void ifVerifyIdLoaded(Consumer<VerifyIdProfile> action) {
        if (verifyIdProfile != null) {
            action.accept(verifyIdProfile);
        }
    }

    @Override
    public LiveData<ProfileResult> getProfileState() {
        return profileState;
    }
}
