/*
 * Runs a username and password login in two chained steps. First, LoginInteractor exchanges the
 * credentials for a token. Then that token is saved in SessionHandler and ProfileInteractor loads
 * the profile. Only when both steps succeed is the user marked logged in, the profile stored, an
 * ACTION_REFRESH local broadcast sent and the view told of success. Activation and extra-data
 * outcomes of the first step go straight to the view. A loading flag is set at the start and
 * cleared on every callback path, which blocks a second login while one is in flight.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorListener;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.view.AppLoginView;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLoginPresenterImpl implements AppLoginPresenter {

    private static final Logger logger = LoggerFactory.getLogger(AppLoginPresenterImpl.class);

    private boolean loading;

    private Application application;

    private AppLoginView view;

    private LoginInteractor loginInteractor;

    private ProfileInteractor profileInteractor;

    private SessionHandler sessionHandler;

    private LocalBroadcastManager broadcastManager;

    private Analytics analytics;

    public AppLoginPresenterImpl(Application application, AppLoginView view, LoginInteractor loginInteractor, ProfileInteractor profileInteractor) {
        this.application = application;
        this.view = view;
        this.loginInteractor = loginInteractor;
        this.profileInteractor = profileInteractor;
        // The session store, the local broadcaster and analytics are obtained once here from the
        // application and reused for every login.
        this.sessionHandler = SessionHandler.getInstance(application);
        this.broadcastManager = LocalBroadcastManager.getInstance(application);
        this.analytics = Analytics.newInstance(application);
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void doLoginApps(String username, String password) {
        // A login already in flight makes this call return at once, with only a debug log.
        if (loading) {
            logger.debug("Still running");
            return;
        }
        updateProgress(true);
        AuthRequest request = new AuthRequest();
        request.setUsername(username);
        request.setPassword(password);
        // Uses the password grant with public scope; the username and password are sent exactly as
        // given.
        request.setGrantType("password");
        request.setScope("public");
        loginInteractor.loginWithJakiAccount(request, new LoginInteractorListener() {
            @Override
            public void onActivationRequired(String email, String message) {
                updateProgress(false);
                view.onActivationRequired(email, message);
            }

            @Override
            public void onMoreUserDataRequired(LoginType loginType, List<String> requiredFields, Map<String, String> userValues) {
                updateProgress(false);
                view.onMoreUserDataRequired(loginType, requiredFields, userValues);
            }

            @Override
            public void onSuccess(AuthResponse result) {
                onNormalLoginSuccess(result);
            }

            @Override
            public void onError(String message) {
                // A first-step failure calls logout before the error is shown.
                updateProgress(false);
                sessionHandler.logout();
                view.showMessage(message);
            }
        });
    }


    /**
     * Saves the token and the login method before asking for the profile; progress stays on until
     * a profile callback answers.
     */
    private void onNormalLoginSuccess(AuthResponse authResponse) {
        // Save the token
        Token token = new Token(authResponse.getTokenType(), authResponse.getAccessToken(), authResponse.getRefreshToken());
        sessionHandler.saveToken(token);
        sessionHandler.saveLoginUsing(authResponse.getLoginUsing());
        // Request profile
        profileInteractor.getProfile(new AuthInteractorListener<Profile>() {
            @Override
            public void onAuthorizationRequired(String message) {
                // An authorization failure and a plain error in this step are handled the same
                // way: logout is called after the token was already saved, then progress stops and
                // the message is shown.
                sessionHandler.logout();
                updateProgress(false);
                view.showMessage(message);
            }

            @Override
            public void onSuccess(Profile result) {
                // saveUserInfo ends by calling onLoginSuccess on the view, so the view hears of
                // success before progress is hidden and before analytics records the login as
                // "jaki".
                saveUserInfo(result);
                // hide indicator
                updateProgress(false);
                analytics.trackLogin("jaki");
            }

            @Override
            public void onError(String message) {
                sessionHandler.logout();
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    /**
     * Sets the logged-in flag before storing a UserProfile built from the reply, then moves on to
     * showMain.
     */
    private void saveUserInfo(Profile profile) {
        logger.debug("Saving user profile: {}", profile);
        UserProfile user = UserProfile.fromProfile(profile);
        sessionHandler.saveIsLoggedIn(true);
        sessionHandler.saveUserProfile(user);
        showMain(profile);
    }

    /**
     * Sends the refresh action through the local broadcast manager, so only receivers inside the
     * app get it, then passes the profile id to the view.
     */
    private void showMain(Profile profile) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH");
        broadcastManager.sendBroadcast(intent);
        view.onLoginSuccess(profile.getId());
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
