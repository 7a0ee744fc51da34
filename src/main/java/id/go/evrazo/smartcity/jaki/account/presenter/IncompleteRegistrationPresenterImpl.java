/*
 * Completes an unfinished sign-up. It checks that the username is free, then that the e-mail is
 * free, skipping either check when profileInfo marks that field as not required. It then registers
 * according to loginType. The Google path stores the returned tokens in the session, then fetches
 * and saves the profile before opening the main screen. The Jakpotret path ends on an e-mail
 * activation page or the main screen. One loading flag, mirrored to the view, is set when the
 * chain starts and cleared on each final outcome, and validateAndRegister ignores calls while it
 * is set.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.interactor.GoogleAuthInteractorListener;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegistration;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.view.IncompleteRegistrationView;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncompleteRegistrationPresenterImpl implements IncompleteRegistrationPresenter {
    private static final Logger logger = LoggerFactory.getLogger(IncompleteRegistrationPresenterImpl.class);

    private Application application;
    private IncompleteRegistrationView view;
    private ProfileInteractor profileInteractor;
    private LoginInteractor loginInteractor;
    /**
     * Supplies which fields are required, the authorization token for the Google request and the
     * extra values read by the Jakpotret request.
     */
    private IncompleteRegistrationInfo profileInfo;
    /**
     * Selects the registration call in continueRegister; other values send no request.
     */
    private LoginType loginType;
    private SessionHandler sessionHandler;
    private Analytics analytics;

    /**
     * True from validateAndRegister until the chain ends in success or error; every step below
     * reads or writes it through updateShowProgress.
     */
    private boolean loading;

    public IncompleteRegistrationPresenterImpl(Application application,
                                               IncompleteRegistrationView view,
                                               ProfileInteractor profileInteractor,
                                               LoginInteractor loginInteractor,
                                               LoginType loginType,
                                               IncompleteRegistrationInfo profileInfo) {
        this.application = application;
        this.view = view;
        this.loginInteractor = loginInteractor;
        this.profileInteractor = profileInteractor;
        this.profileInfo = profileInfo;
        this.loginType = loginType;
        this.sessionHandler = SessionHandler.getInstance(application);
        this.analytics = Analytics.newInstance(application);
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void validateAndRegister(String username, String name, String email) {
        // Blocks a second submission while any step of the previous one is still pending.
        if(loading) {
            logger.debug("Still loading");
            return;
        }

        updateShowProgress(true);
        checkUsername(username, name, email);
    }

    /**
     * First step of the chain; the three values are carried unchanged through every step so the
     * final request can use them.
     */
    private void checkUsername(final String username, final String name, final String email) {
        // skip username check if username is not required
        if(!profileInfo.isUsernameRequired()) {
            checkEmail(username, name, email);
            return;
        }

        // username is checked first, then e-mail
        loginInteractor.checkUsername(username, new InteractorListener<Boolean>() {
            @Override
            public void onSuccess(Boolean osUsernameAvailable) {
                updateShowProgress(false);
                // A taken username stops the chain here with progress already cleared, and the
                // e-mail is never checked.
                if(osUsernameAvailable) {
                    checkEmail(username, name, email);
                } else {
                    view.showMessage(application.getString(R.string.message_username_already_taken));
                }
            }

            @Override
            public void onError(String errMessage) {
                view.showMessage(errMessage);
                updateShowProgress(false);
            }
        });
    }

    /**
     * Second step, reached directly when the username is optional or from the username callback
     * once the name is known to be free.
     */
    private void checkEmail(final String username, final String name, final String email) {
        // skip email check if email is not required
        if(!profileInfo.isEmailRequired()) {
            continueRegister(username, name, email);
            return;
        }

        // the username callback cleared progress before calling here
        updateShowProgress(true);
        loginInteractor.checkEmail(email, new InteractorListener<Boolean>() {
            @Override
            public void onSuccess(Boolean osEmailAvailable) {
                updateShowProgress(false);
                // A used e-mail stops the chain with progress cleared and the message shown; no
                // registration request is sent.
                if(osEmailAvailable) {
                    continueRegister(username, name, email);
                } else {
                    view.showMessage(application.getString(R.string.message_email_already_used));
                }
            }

            @Override
            public void onError(String errMessage) {
                view.showMessage(errMessage);
                updateShowProgress(false);
            }
        });
    }

    /**
     * Final step; loading is set again because the username and e-mail callbacks cleared it before
     * calling on.
     */
    private void continueRegister(final String username, final String name, final String email) {
        updateShowProgress(true);
        switch (loginType) {
            case GOOGLE:
                googleRegister(username, name, email);
                break;

            case JAKPOTRET:
                jakpotretRegister(username, name, email);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the Google registration request from the authorization token held in profileInfo, the
     * fixed grant type and scope strings, and the username and name.
     */
    private void googleRegister(final String username, final String name, final String email) {
        final GoogleRegisterRequest registerRequest = new GoogleRegisterRequest();
        registerRequest.setAuthorizationToken(profileInfo.getAuthorizationToken());
        registerRequest.setGrantType("google-register");
        registerRequest.setScope("public");
        registerRequest.setUsername(username);
        registerRequest.setFullname(name);

        updateShowProgress(true);
        loginInteractor.registerWithGoogle(registerRequest, new GoogleAuthInteractorListener() {
            // A request for registration during registration is treated as an error: progress is
            // cleared and the chain ends with a message.
            @Override
            public void onRegistrationRequired(List<String> requiredFields) {
                // weird, this should not happen
                updateShowProgress(false);
                view.showMessage(application.getString(R.string.error_registration_required));
            }

            @Override
            public void onSuccess(AuthResponse response) {
                // Progress is left on here because onRegisterSuccess still has to fetch the
                // profile and clears it in each of its callbacks.
                onRegisterSuccess(response);
                // Sign-up is tracked once the profile request has been started, not after it
                // finishes.
                analytics.trackSignUp("google");
            }

            @Override
            public void onError(String message) {
                updateShowProgress(false);
                view.showMessage(message);
            }
        });
    }

    /**
     * Phone and password come from the extra values map under the keys phone and password; a
     * missing key puts null into the request.
     */
    private void jakpotretRegister(final String username, final String name, final String email) {
        HashMap<String, String> extraValues = profileInfo.getExtraValues();

        final JakpotretRegisterRequest registerRequest = new JakpotretRegisterRequest();
        registerRequest.setUsername(username);
        registerRequest.setEmail(email);
        registerRequest.setFullname(name);
        registerRequest.setPhone(extraValues.get("phone"));
        registerRequest.setPassword(extraValues.get("password"));

        // Progress was already turned on by continueRegister, so this path does not set it again.
        loginInteractor.registerWithJakpotret(registerRequest, new InteractorListener<JakpotretRegistration>() {
            @Override
            public void onSuccess(JakpotretRegistration jakpotretRegistration) {
                updateShowProgress(false);

                // A null email goes straight to the main screen; otherwise the view opens the
                // activation page for that address.
                if(email != null) {
                    view.showEmailActivationPage(email);
                } else {
                    view.showMain();
                }
            }

            @Override
            public void onError(String errMessage) {
                updateShowProgress(false);
                view.showMessage(errMessage);
            }
        });
    }

    /**
     * Besides the token, marks the session logged in and records the login method; if the profile
     * then cannot be fetched, both failure callbacks log out so no half-finished session remains.
     */
    private void onRegisterSuccess(final AuthResponse response) {
        // save token so that all do-in-session request will have a valid token
        sessionHandler.saveToken(
                new Token(response.getTokenType(),
                        response.getAccessToken(),
                        response.getRefreshToken()));
        sessionHandler.saveIsLoggedIn(true);
        sessionHandler.saveLoginUsing(response.getLoginUsing());

        profileInteractor.getProfile(new AuthInteractorListener<Profile>() {
            @Override
            public void onAuthorizationRequired(String message) {
                logger.debug("Auth Error {}", message);
                // Logging out before the message rolls back the session saved just above.
                sessionHandler.logout();
                updateShowProgress(false);
                view.showMessage(message);
            }

            @Override
            public void onSuccess(Profile profile) {
                logger.debug("Get profile OK");
                // saveUserInfo opens the main screen before progress is cleared on the next line.
                saveUserInfo(response, profile);
                updateShowProgress(false);
            }

            @Override
            public void onError(String message) {
                logger.debug("Get profile error: {}", message);
                sessionHandler.logout();
                updateShowProgress(false);
                view.showMessage(message);
            }
        });
    }

    /**
     * Converts the server profile to the stored UserProfile form, saves it with the logged-in flag
     * and opens the main screen.
     */
    private void saveUserInfo(AuthResponse response, Profile profile) {
        logger.debug("Saving user profile: {}", profile);
        final UserProfile userProfile = UserProfile.fromProfile(profile);

        sessionHandler.saveIsLoggedIn(true);
        sessionHandler.saveUserProfile(userProfile);

        view.showMain();
    }


    /**
     * Every change to loading goes through here, so the flag and the view's indicator always
     * match.
     */
    private void updateShowProgress(boolean value) {
        loading = value;
        view.showProgress(loading);
    }
}
