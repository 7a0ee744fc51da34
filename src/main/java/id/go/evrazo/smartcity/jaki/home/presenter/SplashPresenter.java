/*
 * Decides at splash time whether the saved session can go on. checkToken asks the shared
 * SessionHandler whether a user is signed in, and if one is, it trades the saved refresh token for
 * a new token through the login interactor. Each path ends in one view.onCheckTokenDone call,
 * which carries a success flag and, on failure, the interactor's message. The loading flag is set
 * before a request and cleared in each callback, so checkToken calls made while a request is in
 * flight are ignored.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.home.view.SplashView;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the splash logic.
 */
public class SplashPresenter {
    private static final Logger logger = LoggerFactory.getLogger(SplashPresenter.class);

    private Application application;
    private SplashView view;
    /**
     * True from the start of a token request until its callback runs; while it is set, checkToken
     * returns without doing anything.
     */
    private boolean loading;
    private ProfileInteractor profileInteractor;
    private LoginInteractor loginInteractor;
    private SessionHandler handler;

    public SplashPresenter(Application application, SplashView view, ProfileInteractor profileInteractor, LoginInteractor loginInteractor) {
        this.application = application;
        this.view = view;
        this.profileInteractor = profileInteractor;
        this.loginInteractor = loginInteractor;

        this.handler = SessionHandler.getInstance(application);
    }

    public void start() {
    }

    public void checkToken() {
        if (loading) return;

        // A signed-out user is not an error: the view is told success with no message, so the
        // splash moves on without any request.
        if (!handler.isLoggedIn()) {
            logger.debug("Not logged in");
            view.onCheckTokenDone(true, null);
            return;
        }

        refreshToken();
    }

    private void refreshToken() {
        logger.debug("Refreshing access token");
        // Set before the request goes out so that a second checkToken during the call returns
        // early.
        updateProgress(true);

        // Only reached after isLoggedIn returned true, so a saved token is expected here.
        Token token = handler.getToken();

        AuthRequest request = new AuthRequest();
        request.setGrantType("refresh");
        request.setScope("public");
        request.setRefreshToken(token.getRefreshToken());

        loginInteractor.loginWithRefreshToken(request, new InteractorListener<AuthResponse>() {
            @Override
            public void onSuccess(AuthResponse result) {
                logger.debug("Refreshing token success");

                // The new token replaces the saved one before the view is told, so the next screen
                // reads the refreshed values.
                handler.saveToken(new Token(result.getTokenType(), result.getAccessToken(), result.getRefreshToken()));
                view.onCheckTokenDone(true, null);

                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                logger.debug("Failed to refresh token: {}", message);
                view.onCheckTokenDone(false, message);
                // A failed refresh clears the session, so the next checkToken takes the signed-out
                // path.
                handler.logout();

                updateProgress(false);
            }
        });
    }

    /**
     * Checks the current token by fetching the profile. An authorization failure reports failure
     * and signs the user out, while any other error reports failure but keeps the session.
     */
    private void getProfile() {
        logger.debug("Checking token expires");
        updateProgress(true);

        profileInteractor.getProfile(new AuthInteractorListener<Profile>() {
            @Override
            public void onAuthorizationRequired(String message) {
                logger.debug("Token expires, delete current token");
                view.onCheckTokenDone(false, message);
                handler.logout();

                updateProgress(false);
            }

            @Override
            public void onSuccess(Profile result) {
                logger.debug("Token valid");
                view.onCheckTokenDone(true, null);

                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                logger.debug("Failed to check token validity: {}", message);
                view.onCheckTokenDone(false, message);

                updateProgress(false);
            }
        });
    }

    private void updateProgress(boolean progress) {
        this.loading = progress;
    }
}
