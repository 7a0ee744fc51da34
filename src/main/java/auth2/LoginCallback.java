package auth2;

import app.auth4.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.LoginType;

import java.util.List;
import java.util.Map;

/**
 * Answer to a username and password login: exactly one method is called.
 */
public interface LoginCallback {

    void onSuccess(AuthResponse response);

    /**
     * The account exists but is not activated yet; the message tells so and the email is where
     * the activation mail goes.
     */
    void onActivationRequired(String message, String email);

    /**
     * The account must be completed first: the fields still needed and the values already known.
     */
    void onUserDataRequired(LoginType loginType, List<String> fields, Map<String, String> extras);

    void onError(String message);
}
