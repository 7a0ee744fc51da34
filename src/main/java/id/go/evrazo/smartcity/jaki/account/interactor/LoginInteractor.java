/*
 * Sign-in and sign-up operations: agreement text, username and email availability, password and
 * refresh-token login, registration including the Jak Potret and Google variants, and activation
 * email resend. Every result is delivered asynchronously through a listener.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.ActivationEmail;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleAuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegistration;
import id.go.evrazo.smartcity.jaki.account.model.rest.Registration;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

public interface LoginInteractor {

    void loadEula(InteractorListener<String> listener);

    /**
     * The availability result comes back as a Boolean rather than the server's AvailabilityResult.
     */
    void checkUsername(String username, InteractorListener<Boolean> listener);

    void checkEmail(String email, InteractorListener<Boolean> listener);

    /**
     * Takes its own LoginInteractorListener instead of a plain InteractorListener<AuthResponse>.
     */
    void loginWithJakiAccount(AuthRequest request, LoginInteractorListener listener);

    void loginWithRefreshToken(AuthRequest request, InteractorListener<AuthResponse> listener);

    void registerUser(Registration registration, InteractorListener<Registration> listener);

    void registerWithJakpotret(JakpotretRegisterRequest request, InteractorListener<JakpotretRegistration> listener);

    void resendEmail(String email, InteractorListener<ActivationEmail> listener);

    /**
     * The Google methods take GoogleAuthInteractorListener, so they can also report which
     * registration fields are still required.
     */
    void loginWithGoogle(GoogleAuthRequest request, GoogleAuthInteractorListener listener);

    void registerWithGoogle(GoogleRegisterRequest request, GoogleAuthInteractorListener listener);
}
