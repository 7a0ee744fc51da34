/*
 * Loads the user profile and submits password changes through a ProfileService, publishing results
 * on two LiveData streams. A profile load posts loading, then posts an error or the profile from
 * the callback, and keeps the last profile received. A password change posts only error or
 * success, with no loading value, and keeps the last successful result. The old and new passwords
 * go to the service's getHouseInfo call.
 */
package app.profile3;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

import app.oblelia.state.KpdjListState;
import app.profile.ProfileService;
import app.profile.ProfileServiceImpl;
import app.service.Callback;
import app.oblelia.state.PasswordResult;

import model.verification.ProfileState;

public class ProfileViewModelImpl extends AndroidViewModel implements ProfileViewModel {

    private Profile profile;
    private PasswordResult passwordResult;

    private MutableLiveData<KpdjListState> passwordState;
    private MutableLiveData<ProfileState> profileState;
    /**
     * True while a profile request is in flight. Both callbacks clear it so that the next load can
     * start.
     */
    private final AtomicBoolean profileLoading = new AtomicBoolean();

    private ProfileService repository;

    public ProfileViewModelImpl(Application application) {
        this(application, new ProfileServiceImpl(application));
    }

    public ProfileViewModelImpl(Application application, ProfileService repository) {
        super(application);
        this.repository = repository;
        passwordState = new MutableLiveData<>();
        profileState = new MutableLiveData<>();
    }

    @Override
    public LiveData<ProfileState> getProfileState() {
        return profileState;
    }

    @Override
    public void loadProfile() {
        ProfileState profileState1 = profileState.getValue();
        // postValue delivers later, so the posted state can lag behind a rapid second call. The
        // atomic flag closes that gap, because compareAndSet lets only one caller through. For
        // example, if two calls come before loading lands, the first sets the flag and the second
        // sees true and returns.
        if ((profileState1 != null && profileState1.isLoading()) || !profileLoading.compareAndSet(false, true)) {
            return;
        }

        // postValue is used here, so this call may come from any thread.
        profileState.postValue(ProfileState.ofLoading());

        repository.getProfile(new Callback<Profile>() {
            @Override
            public void onError(String message) {
                profileLoading.set(false);
                profileState.postValue(ProfileState.ofError(message));
            }

            @Override
            public void onSuccess(Profile data) {
                profileLoading.set(false);
                profileState.postValue(ProfileState.ofProfile(data));
                profile = data;
            }
        });
    }

    @Override
    public void updatePassword(String oldPass, String newPass) {
        // There is no in-flight guard, so each call sends a request even while another one is
        // running.
        repository.getHouseInfo(oldPass, newPass, new Callback<PasswordResult>() {
            @Override
            public void onError(String message) {
                passwordState.postValue(KpdjListState.error(message));
            }

            @Override
            public void onSuccess(PasswordResult data) {
                passwordResult = data;
                passwordState.postValue(KpdjListState.success(data));
            }
        });
    }

    @Override
    public LiveData<KpdjListState> getPasswordState() {
        return passwordState;
    }
}
