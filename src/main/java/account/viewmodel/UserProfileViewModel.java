/*
 * Loads the user's profile for display and publishes it as UserProfileState LiveData. clear, the
 * Refreshable method, publishes progress and fetches the profile. It then writes either an error
 * state or a success state holding the profile. The last fetched profile is also kept in a field.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.storage.AppPreferences;
import app.service.AuthCallback;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;
import auth2.AccountService;
import auth2.ProfileRepository;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import viewstate.UserProfileState;

public class UserProfileViewModel extends AndroidViewModel implements Refreshable{

    private final MutableLiveData<UserProfileState> state;
    private final ProfileRepository repository;
    private final ImageUploader profileUseCase;
    private final AppPreferences preferences;
    private Profile profile;
    public UserProfileViewModel(Application app) {
        this(app, new AccountService(app), new ImageUploaderImpl(app));
    }

    public UserProfileViewModel(Application app, ProfileRepository repository, ImageUploader useCase) {
        super(app);
        this.repository = repository;
        this.profileUseCase = useCase;
        this.preferences = AppPreferences.create(app);
        this.state = new MutableLiveData<>();
    }

    @Override
    public void clear() {
        UserProfileState st = state.getValue();
        // A clear call made while a fetch is in progress is ignored, so only one profile request
        // runs at a time.
        if (st != null && st.isProgress()) return;
        state.setValue(UserProfileState.createProgress());

        repository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String msg) {
                // An unauthorized reply is reported the same way as any other error; no session
                // data is touched here.
                state.setValue(UserProfileState.createError(msg));
            }

            @Override
            public void onError(String msg) {
                state.setValue(UserProfileState.createError(msg));
            }

            @Override
            public void onSuccess(Profile args) {
                // The fetched profile is stored before success is published, so the field is
                // already current when observers react.
                profile = args;
                state.setValue(UserProfileState.createSuccess(args));
            }
        });
    }

    @Override
    public LiveData<UserProfileState> getState() {
        return state;
    }

}
