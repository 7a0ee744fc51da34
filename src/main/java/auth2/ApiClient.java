package auth2;

import app.auth4.GoogleRegisterRequest;
import app.auth4.GoogleTokenRequest;
import app.auth4.JakpotretRegistration;
import app.auth4.SignUpRequest;
import app.auth4.TokenRequest;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.account.model.Registration;
import id.go.evrazo.smartcity.jaki.account.model.RegistrationInfo;

/**
 * Sign-in and sign-up requests, made before the user has a session. Every method is asynchronous
 * and answers through its callback.
 */
public interface ApiClient {

    void login(TokenRequest request, LoginCallback callback);

    void loginGoogle(GoogleTokenRequest request, RegistrationCallback callback);

    void registerGoogle(GoogleRegisterRequest request, RegistrationCallback callback);

    void registerJak(SignUpRequest request, Callback<JakpotretRegistration> callback);

    void register(Registration registration, Callback<RegistrationInfo> callback);

    /**
     * Answers true when no account uses the username yet.
     */
    void verifyUsername(String username, Callback<Boolean> callback);

    /**
     * Answers true when no account uses the email yet.
     */
    void verifyEmail(String email, Callback<Boolean> callback);

    void sendVerificationEmail(String email, SendEmailCallback callback);

    /**
     * Loads the terms of service that a new user agrees to.
     */
    void fetchSession(Callback<String> callback);

    /**
     * Exchanges a refresh token for a new token.
     */
    void requestToken(TokenRequest request, Callback<app.auth4.AuthResponse> callback);
}
