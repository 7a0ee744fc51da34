/*
 * Runs single-field profile changes through the inherited repository and reports each one as
 * ProfileComponentViewState LiveData. Each update method returns at once if a request is in
 * progress. Otherwise it publishes progress, sends one request and maps the callback to an error
 * or a done state. Some done states carry a message taken from string resources. All update
 * methods share one state, so only one change can run at a time.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth4.PasswordChangeRequest;
import app.auth4.ProfileEditRequest;
import app.model.Sentinel;
import app.res.ids.ProfileMessageIds;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

public class ProfileComponentViewModel extends BaseViewModel implements ProfileComponentContract {


    /**
     * One state object is shared by every update method, so a progress value from any of them
     * blocks all the others.
     */
    private final MutableLiveData<ProfileComponentViewState> state;

    public ProfileComponentViewModel(Application app) {
        super(app);
        this.state = new MutableLiveData<>();
    }

    private boolean isLoading() {
        ProfileComponentViewState st = state.getValue();
        return st != null && st.isProgress();
    }

    @Override
    public LiveData<ProfileComponentViewState> getState() {
        return state;
    }

    @Override
    public void updateAddress(String address){
        if (isLoading()) return;
        state.setValue(ProfileComponentViewState.createProgress());
        // The address string is passed to verifyCode as is, and success reports the codeVerified
        // message.
        repository.verifyCode(address, new Callback<Sentinel>() {
            @Override
            public void onError(String message) {
                state.setValue(ProfileComponentViewState.createError(message));
            }

            @Override
            public void onSuccess(Sentinel args) {
                state.setValue(ProfileComponentViewState.createDoneWithMessage(getApplication().getString(ProfileMessageIds.codeVerified)));
            }
        });
    }

    @Override
    public void updateContact(String oldPwd, String newPwd){
        if (isLoading()) return;
        state.setValue(ProfileComponentViewState.createProgress());
        // The old and new passwords are sent to verifyIdentity, and success yields a done state
        // with no message.
        PasswordChangeRequest request = new PasswordChangeRequest();
        request.setOldPassword(oldPwd);
        request.setNewPassword(newPwd);
        repository.verifyIdentity(request, new Callback<Sentinel>() {
            @Override
            public void onError(String message) {
                state.setValue(ProfileComponentViewState.createError(message));
            }

            @Override
            public void onSuccess(Sentinel args) {
                state.setValue(ProfileComponentViewState.createDone());
            }
        });
    }

    @Override
    public  void updatePhone(String newPhone){
        if (isLoading()) return;
        state.setValue(ProfileComponentViewState.createProgress());
        ProfileEditRequest request = new ProfileEditRequest();
        request.setPhone(newPhone);
        // Only the phone field of the edit request is filled before it is sent to updateProfile.
        repository.updateProfile(request, new Callback<Profile>() {
            @Override
            public void onError(String message) {
                state.setValue(ProfileComponentViewState.createError(message));
            }

            @Override
            public void onSuccess(Profile args) {
                state.setValue(ProfileComponentViewState.createDoneWithMessage(getApplication().getString(ProfileMessageIds.phoneUpdated)));
            }
        });
    }

    @Override
    public void updateAvatar(String photo){
        if (isLoading()) return;
        state.setValue(ProfileComponentViewState.createProgress());
        ProfileEditRequest request = new ProfileEditRequest();
        // The photo argument is placed in the request's fullname field, and success reports the
        // nameUpdated message.
        request.setFullname(photo);
        repository.updateProfile(request, new Callback<Profile>() {

            @Override
            public void onError(String message) {
                state.setValue(ProfileComponentViewState.createError(message));
            }

            @Override
            public void onSuccess(Profile args) {
                state.setValue(ProfileComponentViewState.createDoneWithMessage(getApplication().getString(ProfileMessageIds.nameUpdated)));
            }
        });
    }

    @Override
    public void start() {

    }

}
