/*
 * Drives the login screen with two flows that both end in a LoginOptionViewState. login sends a
 * password-grant token request, and on success saves the token, fetches the profile and then
 * broadcasts a refresh action. selectOption exchanges an authorization token for a GOOGLE login.
 * An incomplete reply is turned into IncompleteRegistrationInfo, which a later screen can use to
 * finish signing up. Both flows store the token before fetching the profile, and clear the session
 * if that fetch fails.
 */
package account.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import account.storage.AppPreferences;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import app.auth4.AuthResponse;
import app.auth4.GoogleTokenRequest;
import app.auth4.TokenRequest;
import app.model.Token;
import app.service.AuthCallback;
import auth2.AccountService;
import auth2.ApiClient;
import auth2.LoginCallback;
import auth2.ProfileRepository;
import auth2.RegistrationCallback;
import auth2.TokenRemoteRepository;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.LoginOptionViewState;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;
import java.util.Map;

public class LoginOptionViewModel extends AndroidViewModel implements LoginOptionContract {

    private static final Logger LOG = LoggerFactory.getLogger(LoginOptionViewModel.class);

    private final ApiClient repository;
    private final ProfileRepository profileRepository;
    private final MutableLiveData<LoginOptionViewState> state;
    /**
     * Used to send the refresh broadcast after a password login succeeds.
     */
    private final LocalBroadcastManager intentBroadcaster;
    private final AppPreferences preferences;
    private final Analytics analytics;

    public LoginOptionViewModel(Application app) {
        this(app, new AccountService(app), new TokenRemoteRepository(app));
    }

    public LoginOptionViewModel(Application app, ProfileRepository profileRepository, ApiClient repository) {
        super(app);
        this.repository = repository;
        this.profileRepository = profileRepository;
        preferences = AppPreferences.create(app);
        this.state = new MutableLiveData<>();
        this.intentBroadcaster = LocalBroadcastManager.getInstance(app);
        this.analytics = AnalyticsFactory.create(app);
    }

    @Override
    public void selectOption(GoogleTokenRequest request) {
        // Unlike login, this path has no in-progress check.
        state.setValue(LoginOptionViewState.createProgress());
        repository.loginGoogle(request, new RegistrationCallback() {
            @Override
            public void onError(String msg) {
                showError(msg);
            }

            @Override
            public void onIncomplete(List<String> fields, String msg) {
                // The info carries the original authorization token and the list of missing
                // fields, which IncompleteRegistrationViewModel later reads to decide which checks
                // to run.
                IncompleteRegistrationInfo info = new IncompleteRegistrationInfo();
                info.setAuthorizationToken(request.getAuthorizationToken());
                info.getRequiredFields().addAll(fields);
                state.setValue(LoginOptionViewState.createIncompleteRegistration(info));
            }

            @Override
            public void onSuccess(AuthResponse response) {
                // Storing the session and fetching the profile start before the login is logged to
                // analytics, and both happen only on success.
                finishGoogleLogin(response);
                analytics.logLogin("google");
            }
        });
    }

    private void showError(String msg) {
        state.setValue(LoginOptionViewState.createSnackMessage(msg));
    }

    private void finishGoogleLogin(AuthResponse response) {
        // The logged-in flag is set here, before the profile arrives, so both failure callbacks
        // clear the session to undo it.
        preferences.saveToken(new Token(response.getTokenType(), response.getAccessToken(), response.getRefreshToken()));
        preferences.setLoggedIn(Boolean.TRUE);
        preferences.setLoginMethod(response.getLoginUsing());
        profileRepository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String msg) {
                preferences.clearSession();
                showError(msg);
            }

            @Override
            public void onError(String msg) {
                preferences.clearSession();
                showError(msg);
            }

            @Override
            public void onSuccess(Profile args) {
                finishLoginWithProfile(response, args);
            }
        });
    }

    @Override
    public void reset() {
        // postValue may be called from any thread; the none state is applied later on the main
        // thread, and a setValue made before then is overwritten by it.
        state.postValue(LoginOptionViewState.createNone());
    }

    @Override
    public void login(String username, String password) {
        if (isLoading()) {
            LOG.warn("Still running");
            return;
        }
        state.setValue(LoginOptionViewState.createProgress());
        TokenRequest request = new TokenRequest();
        request.setUsername(username);
        request.setPassword(password);
        // The grant type and scope are fixed strings sent with the user's credentials.
        request.setGrantType("password");
        request.setScope("public");
        repository.login(request, new LoginCallback() {

            @Override
            public void onActivationRequired(String activationUrl, String emailUsed) {
                // When an account needs activation, the email used and the activation URL are
                // handed to the view instead of logging the user in.
                LoginOptionViewState.ActivationData data = new LoginOptionViewState.ActivationData(emailUsed, activationUrl);
                state.setValue(LoginOptionViewState.createActivationRequired(data));
            }

            @Override
            public void onError(String msg) {
                preferences.clearSession();
                state.setValue(LoginOptionViewState.createError(msg));
            }

            @Override
            public void onUserDataRequired(LoginType loginType, List<String> fields, Map<String, String> extras) {
                // The server's login type, missing fields and extras are passed through so a later
                // screen can finish the registration.
                LoginOptionViewState.LoginUserData data = new LoginOptionViewState.LoginUserData(loginType, fields, extras);
                state.setValue(LoginOptionViewState.createUserDataRequired(data));
            }

            @Override
            public void onSuccess(AuthResponse response) {
                loginJakAccount(response);
            }
        });
    }

    private void loginJakAccount(AuthResponse response) {
        Token token = new Token(response.getTokenType(), response.getAccessToken(), response.getRefreshToken());
        preferences.saveToken(token);
        // Unlike the GOOGLE path, this path does not set the logged-in flag until the profile has
        // been fetched, in finishLogin.
        preferences.setLoginMethod(response.getLoginUsing());
        profileRepository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String msg) {
                preferences.clearSession();
                state.setValue(LoginOptionViewState.createError(msg));
            }

            @Override
            public void onError(String msg) {
                preferences.clearSession();
                state.setValue(LoginOptionViewState.createError(msg));
            }

            @Override
            public void onSuccess(Profile profile) {
                finishLogin(profile);
                analytics.logLogin("jaki");
            }
        });
    }

    private void finishLogin(Profile args) {
        UserProfile profile = UserProfile.fromProfile(args);
        // The logged-in flag and the saved profile are written before the broadcast, so receivers
        // see the new session.
        preferences.setLoggedIn(Boolean.TRUE);
        preferences.saveUserProfile(profile);
        broadcastRefresh(args);
    }

    private void finishLoginWithProfile(AuthResponse response, Profile args) {
        UserProfile profile = UserProfile.fromProfile(args);
        preferences.setLoggedIn(Boolean.TRUE);
        preferences.saveUserProfile(profile);
        state.setValue(LoginOptionViewState.createLoginSuccess(args.getUserId()));
    }

    private void broadcastRefresh(Profile profile) {
        // The local broadcast reaches only receivers registered inside this app, and the success
        // state carrying the user id follows it.
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH");
        intentBroadcaster.sendBroadcast(intent);
        state.setValue(LoginOptionViewState.createLoginSuccess(profile.getUserId()));
    }

    private boolean isLoading() {
        // Only login checks this, so a second password login is dropped while one is in progress.
        LoginOptionViewState loginState = state.getValue();
        return loginState != null && loginState.isProgress();
    }

    @Override
    public LiveData<LoginOptionViewState> getState() {
        return state;
    }
}
