/*
 * Declares the profile operations: fetching and updating the profile, changing or creating a
 * password, requesting a password reset by email, and saving a OneSignalId request. Calls with no
 * result payload report through InteractorListener<Nop>, and getProfile alone takes an
 * AuthInteractorListener.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.ChangePassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.OneSignalId;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.model.rest.UpdateProfile;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Nop;

public interface ProfileInteractor {
    void getProfile(AuthInteractorListener<Profile> listener);
    void updateProfile(UpdateProfile request, InteractorListener<Profile> listener);
    void changePassword(ChangePassword request, InteractorListener<Nop> listener);
    void saveOneSignalUserId(OneSignalId request, InteractorListener<Nop> listener);
    void createNewPassword(String password, InteractorListener<Nop> listener);
    void forgotPassword(String email, InteractorListener<Nop> listener);
}
