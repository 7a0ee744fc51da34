package auth2;

import app.auth4.PasswordChangeRequest;
import app.auth4.ProfileEditRequest;
import app.model.Sentinel;
import app.service.AuthCallback;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import state.PushIdRequest;

/**
 * The signed-in user's account on the server: profile, credentials and push id. Every method is
 * asynchronous and answers through its callback.
 */
public interface ProfileRepository {

    void fetchProfile(AuthCallback<Profile> callback);

    void verifyIdentity(PasswordChangeRequest request, Callback<Sentinel> callback);

    /**
     * Asks the server to send a password reset code to the given email.
     */
    void requestOtp(String contactId, ForgotPasswordCallback callback);

    void updateProfile(ProfileEditRequest request, Callback<Profile> callback);

    /**
     * Registers the device's push subscription id for the user.
     */
    void updateContact(PushIdRequest target, Callback<Sentinel> callback);

    void verifyCode(String code, Callback<Sentinel> callback);
}
