/*
 * Signs a user in with a Google authorization request and turns the result into one of three
 * outcomes for the view. On success the returned tokens are stored in the session, the profile is
 * fetched with them and saved, and the view receives the profile id. If that profile fetch fails,
 * the session is logged out again. When the server asks for registration, the authorization token
 * and required field names go to the view in an IncompleteRegistrationInfo. Other errors hide the
 * progress indicator and show a snack message.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.GoogleAuthInteractorListener;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleAuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.view.LoginOptionView;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginOptionPresenterImpl implements LoginOptionPresenter {
    private static final Logger logger = LoggerFactory.getLogger(LoginOptionPresenterImpl.class);

    private Application application;
    private LoginOptionView loginView;
    private ProfileInteractor profileInteractor;
    private LoginInteractor loginInteractor;
    private SessionHandler sessionHandler;
    private Analytics analytics;

    public LoginOptionPresenterImpl(
            Application application,
            LoginOptionView loginView,
            ProfileInteractor profileInteractor,
            LoginInteractor loginInteractor) {
        this.application = application;
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
        this.profileInteractor = profileInteractor;
        this.sessionHandler = SessionHandler.getInstance(application);
        this.analytics = Analytics.newInstance(application);
    }

    /**
     * Nothing to restore: this presenter keeps no loading state of its own, only the view's
     * indicator.
     */
    @Override
    public void start() {

    }

    @Override
    public void loginGoogle(final GoogleAuthRequest authRequest) {
        loginView.showProgress(true);
        loginInteractor.loginWithGoogle(authRequest, new GoogleAuthInteractorListener() {
            @Override
            public void onSuccess(AuthResponse response) {
                loginView.showProgress(false);
                onLoginSuccess(response);
                // Login is tracked once the auth response arrives, while the profile request is
                // still pending.
                analytics.trackLogin("google");
            }

            @Override
            public void onRegistrationRequired(List<String> requiredFields) {
                loginView.showProgress(false);
                // The authorization token is kept so that a later Google registration request can
                // send it again.
                IncompleteRegistrationInfo incomplete = new IncompleteRegistrationInfo();
                incomplete.setAuthorizationToken(authRequest.getAuthorizationToken());
                // Required field names are appended to the list the new info object already holds.
                incomplete.getRequiredFields().addAll(requiredFields);

                loginView.onGoogleLoginRequireRegister(incomplete);
            }

            @Override
            public void onError(String message) {
                logger.debug("loginGoogle() error: {}", message);
                onLoginError(message);
            }
        });
    }

    /**
     * Both failure callbacks of the profile request log out, so a profile that cannot be fetched
     * leaves no logged-in session behind.
     */
    private void onLoginSuccess(final AuthResponse response) {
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
                logger.debug("getProfileError(): Auth Error {}", message);
                sessionHandler.logout();
                onLoginError(message);
            }

            @Override
            public void onSuccess(Profile profile) {
                logger.debug("Get profile OK");
                loginView.showProgress(false);
                // Progress is hidden before saving, and saveUserInfo then reports success to the
                // view.
                saveUserInfo(response, profile);
            }

            @Override
            public void onError(String message) {
                logger.debug("getProfileError(): {}", message);
                sessionHandler.logout();
                onLoginError(message);
            }
        });
    }

    /**
     * Converts and stores the profile, saving the logged-in flag again alongside it, then reports
     * the profile id to the view.
     */
    private void saveUserInfo(AuthResponse response, Profile profile) {
        logger.debug("Saving user profile: {}", profile);
        final UserProfile userProfile = UserProfile.fromProfile(profile);

        sessionHandler.saveIsLoggedIn(true);
        sessionHandler.saveUserProfile(userProfile);

        // callback
        loginView.onLoginSuccess(profile.getId());
    }

    /**
     * Common end for every failure path: clears progress and shows the message as a snack.
     */
    private void onLoginError(String errMessage) {
        loginView.showProgress(false);
        loginView.showSnackMessage(errMessage);
    }
}
