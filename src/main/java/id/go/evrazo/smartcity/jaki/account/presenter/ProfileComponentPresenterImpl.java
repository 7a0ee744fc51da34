/*
 * Handles edits to one profile field at a time: name, phone, password change or a new password.
 * Each edit builds a request, passes it to the profile interactor and reports back to the view.
 * All four edits share one loading flag, so a call made while another is pending returns without
 * doing anything. Each callback clears the flag through updateProgressStatus before the view hears
 * of success through onChangeSuccess. Success messages are string resources resolved through the
 * Application.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.ChangePassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.model.rest.UpdateProfile;
import id.go.evrazo.smartcity.jaki.account.view.ProfileComponentView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Nop;

public class ProfileComponentPresenterImpl implements ProfileComponentPresenter {

    private ProfileComponentView view;
    private ProfileInteractor interactor;
    private Application application;

    /**
     * Set at the start of each change and cleared in both of its callbacks, so requests never
     * overlap.
     */
    private boolean loading;

    public ProfileComponentPresenterImpl(Application application, ProfileComponentView view, ProfileInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
    }

    @Override
    public void changeName(String newName) {
        // Drops the call while any of the four change requests is pending.
        if (loading) {
            return;
        }
        updateProgressStatus(true);
        // Only the full name is set on the request; the other fields keep whatever a new
        // UpdateProfile holds.
        UpdateProfile profile = new UpdateProfile();
        profile.setFullname(newName);
        interactor.updateProfile(profile, new InteractorListener<Profile>() {
            @Override
            public void onSuccess(Profile value) {
                view.showToast(application.getString(R.string.message_change_name_success));
                // Progress is cleared before onChangeSuccess, so the view is already idle when it
                // reacts to the success.
                updateProgressStatus(false);
                view.onChangeSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgressStatus(false);
            }
        });
    }

    @Override
    public void changePhone(String newPhone) {
        if (loading) {
            return;
        }
        updateProgressStatus(true);
        // Same flow as changeName, with only the phone set on the request.
        UpdateProfile profile = new UpdateProfile();
        profile.setPhone(newPhone);
        interactor.updateProfile(profile, new InteractorListener<Profile>() {
            @Override
            public void onSuccess(Profile value) {
                view.showToast(application.getString(R.string.message_change_phone_success));
                updateProgressStatus(false);
                view.onChangeSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgressStatus(false);
            }
        });
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        if (loading) {
            return;
        }
        updateProgressStatus(true);
        // Both passwords go into one ChangePassword request object.
        ChangePassword changePassword = new ChangePassword();
        changePassword.setOldPassword(oldPassword);
        changePassword.setNewPassword(newPassword);
        interactor.changePassword(changePassword, new InteractorListener<Nop>() {
            @Override
            public void onSuccess(Nop value) {

                // The Nop result carries nothing to use. Success here only clears progress and
                // notifies the view, with no toast, unlike the other three changes.
                updateProgressStatus(false);
                view.onChangeSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgressStatus(false);
            }
        });
    }

    @Override
    public void addPassword(String newPassword) {
        if (loading) {
            return;
        }
        updateProgressStatus(true);
        // Only the new password is passed, straight to createNewPassword, without a request
        // object.
        interactor.createNewPassword(newPassword, new InteractorListener<Nop>() {
            @Override
            public void onSuccess(Nop value) {
                view.showToast(application.getString(R.string.message_change_password_success));
                updateProgressStatus(false);
                view.onChangeSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgressStatus(false);
            }
        });
    }

    private void updateProgressStatus(boolean show) {
        // Keeps the flag and the view's progress indicator in step; every path that ends a request
        // goes through here.
        this.loading = show;
        this.view.showProgress(show);

    }
}
