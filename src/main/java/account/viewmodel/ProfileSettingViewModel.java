/*
 * Fetches the current profile and combines it with a chosen setting option into
 * ProfileSettingState LiveData. updateSetting publishes progress, fetches the profile and wraps
 * the result as a UserProfile together with the option. If a request is already running, it
 * instead sends a loading message and then restores the progress state.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.image.options.StyleIds;
import app.service.AuthCallback;
import auth2.AccountService;
import auth2.ProfileRepository;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import viewstate.ProfileSettingState;

public class ProfileSettingViewModel extends AndroidViewModel implements ProfileSettingsHost {

    private final ProfileRepository repository;
    private final MutableLiveData<ProfileSettingState> state;

    public ProfileSettingViewModel(Application app) {
        this(app, new AccountService(app));
    }

    public ProfileSettingViewModel(Application app, ProfileRepository repository) {
        super(app);
        this.repository = repository;
        state = new MutableLiveData<>();
    }

    @Override
    public void updateSetting(ProfileSetting.ProfileSettingOption option) {
        ProfileSettingState st = state.getValue();
        // A request is already running: report it instead of starting another one
        if (st != null && st.isProgress()) {
            // The message text comes from the StyleIds.loading string resource.
            state.setValue(ProfileSettingState.createError(getApplication().getString(StyleIds.loading)));
            // Putting the earlier progress value back right away means active observers receive
            // the message once, while isProgress stays true for the request that is still running.
            state.setValue(st);
            return;
        }
        state.setValue(ProfileSettingState.createProgress());
        repository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String msg) {
                // An unauthorized reply and a general error produce the same error state.
                state.setValue(ProfileSettingState.createError(msg));
            }

            @Override
            public void onError(String msg) {
                state.setValue(ProfileSettingState.createError(msg));
            }

            @Override
            public void onSuccess(Profile args) {
                UserProfile up = UserProfile.fromProfile(args);
                 // The option chosen when the call was made is captured by the callback and paired
                 // with the freshly fetched profile.
                 ProfileSetting s = new ProfileSetting(up,option);
                state.setValue(ProfileSettingState.createSuccess(s));
            }
        });
    }

    @Override
    public LiveData<ProfileSettingState> getSettingState() {
        return state;
    }
}
