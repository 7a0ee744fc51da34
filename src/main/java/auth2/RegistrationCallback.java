package auth2;

import app.auth4.AuthResponse;

import java.util.List;

/**
 * Answer to a Google login or registration: exactly one method is called.
 */
public interface RegistrationCallback {

    void onSuccess(AuthResponse response);

    /**
     * No account belongs to the Google user yet; these fields are needed to register one.
     */
    void onIncomplete(List<String> fields, String message);

    void onError(String message);
}
