/*
 * Completes a registration that a login attempt reported as incomplete. submitCredentials
 * publishes progress and then runs a chain of asynchronous steps. An optional username check leads
 * to an optional email check, which leads to registration by the selected login type. For the
 * GOOGLE type, registration is followed by saving the token and fetching the profile.
 * registrationInfo and loginType must be set through setRegistrationInfo and loginWith before
 * submitCredentials, because every step reads them. Each step either calls the next one or ends
 * the chain by writing an error, email-activation or main-app state.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.storage.AppPreferences;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import app.auth4.AuthResponse;
import app.auth4.GoogleRegisterRequest;
import app.auth4.JakpotretRegistration;
import app.auth4.SignUpRequest;
import app.model.Token;
import app.resources4.StringIds;
import app.service.AuthCallback;
import app.service.Callback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import auth2.AccountService;
import auth2.ApiClient;
import auth2.ProfileRepository;
import auth2.RegistrationCallback;
import auth2.TokenRemoteRepository;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationViewState;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import java.util.HashMap;
import java.util.List;

public class IncompleteRegistrationViewModel extends AndroidViewModel implements IncompleteRegistrationContract {

    private static final Logger LOG = LoggerFactory.getLogger(IncompleteRegistrationViewModel.class);
    private final ApiClient repository;
    private final ProfileRepository profileRepository;
    private final MutableLiveData<IncompleteRegistrationViewState> state;
    private final AppPreferences preferences;
    private final Analytics analytics;

    /**
     * Holds the required-field flags, the authorization token and the extra values used by the
     * steps below.
     */
    private IncompleteRegistrationInfo registrationInfo;
    /**
     * This is read by a switch, so it must be set through loginWith before registration runs; a
     * null value throws NullPointerException there.
     */
    private LoginType loginType;

    public IncompleteRegistrationViewModel(Application app) {
        this(app, new AccountService(app), new TokenRemoteRepository(app));
    }

    public IncompleteRegistrationViewModel(Application app, ProfileRepository profileRepository, ApiClient repository) {
        super(app);
        this.repository = repository;
        this.profileRepository = profileRepository;
        this.state = new MutableLiveData<>();
        this.preferences = AppPreferences.create(app);
        this.analytics = AnalyticsFactory.create(app);
    }

    @Override
    public IncompleteRegistrationInfo getRegistrationInfo() {
        return registrationInfo;
    }

    @Override
    public void setRegistrationInfo(IncompleteRegistrationInfo registrationInfo) {
        this.registrationInfo = registrationInfo;
    }

    @Override
    public void submitCredentials(String username, String fullname, String email) {
        if (isLoading()) {
            LOG.warn("Still loading");
            return;
        }
        // Progress stays set across all chained steps, so isLoading keeps blocking resubmission
        // until a final state is written.
        state.setValue(IncompleteRegistrationViewState.createProgress());
        verifyPhone(username, fullname, email);
    }

    /**
     * Step one checks the username only when registrationInfo requires it, otherwise it goes
     * straight to step two. registrationInfo must be set, or this throws NullPointerException.
     */
    private void verifyPhone(String username, String fullname, String email) {
        if (!registrationInfo.isUsernameRequired()) {
            verifyAndRegister(username, fullname, email);
            return;
        }
        repository.verifyUsername(username, new Callback<Boolean>() {
            @Override
            public void onError(String message) {
                state.setValue(IncompleteRegistrationViewState.createError(message));
            }

            @Override
            public void onSuccess(Boolean args) {
                // A true result means the username can be taken; false ends the chain with a
                // username-unavailable state built from a string resource.
                if (args) {
                    verifyAndRegister(username, fullname, email);
                } else {
                    state.setValue(IncompleteRegistrationViewState.createUsernameUnavailable(getApplication().getString(StringIds.usernameUnavailable)));
                }
            }
        });
    }

    /**
     * Step two is reached after the username passed or was not required, and is skipped when no
     * email is required.
     */
    private void verifyAndRegister(String username, String fullname, String email) {
        if (!registrationInfo.isEmailRequired()) {
            registerByLoginType(username, fullname, email);
            return;
        }
        repository.verifyEmail(email, new Callback<Boolean>() {
            @Override
            public void onError(String message) {
                state.setValue(IncompleteRegistrationViewState.createError(message));
            }

            @Override
            public void onSuccess(Boolean args) {
                // The email reply follows the same pattern: true moves on to registration, false
                // ends with a plain error state.
                if (args) {
                    registerByLoginType(username, fullname, email);
                } else {
                    state.setValue(IncompleteRegistrationViewState.createError(getApplication().getString(StringIds.emailUnavailable)));
                }
            }
        });
    }

    private void registerByLoginType(String username, String fullname, String email) {
        state.setValue(IncompleteRegistrationViewState.createProgress());
        // The login type picks the registration request; only JAK_POTRET and GOOGLE have a branch
        // here.
        switch (loginType) {
            case JAK_POTRET:
                registerJak(username, fullname, email);
                break;
            case GOOGLE:
                registerGoogle(username, fullname, email);
                break;
        }
    }

    private void registerGoogle(String username, String fullname, String email) {
        GoogleRegisterRequest request = new GoogleRegisterRequest();
        request.setAuthorizationToken(registrationInfo.getAuthorizationToken());
        // The grant type and scope are fixed strings, and the token comes from the info that the
        // login step recorded.
        request.setGrantType("google-register");
        request.setScope("public");
        request.setUsername(username);
        request.setFullname(fullname);
        state.setValue(IncompleteRegistrationViewState.createProgress());
        repository.registerGoogle(request, new RegistrationCallback() {
            @Override
            public void onError(String message) {
                state.setValue(IncompleteRegistrationViewState.createError(message));
            }

            @Override
            public void onIncomplete(List<String> fields, String message) {
                // An incomplete reply at this stage is treated as an error, so the flow does not
                // loop back to collect more fields.
                state.setValue(IncompleteRegistrationViewState.createError(message));
            }

            @Override
            public void onSuccess(AuthResponse args) {
                // The session is written and the profile fetch starts before the sign-up is logged
                // to analytics.
                finishGoogleLogin(args);
                analytics.logSignUp("google");
            }
        });
    }

    private void registerJak(String username, String fullname, String email) {
        // The phone number and password come from the extra values gathered earlier; HashMap.get
        // returns null for a missing key.
        HashMap<String, String> extras = registrationInfo.getExtraValues();
        SignUpRequest request = new SignUpRequest();
        request.setUsername(username);
        request.setEmail(email);
        request.setFullname(fullname);
        request.setPhone(extras.get("phone"));
        request.setPassword(extras.get("password"));
        repository.registerJak(request, new Callback<JakpotretRegistration>() {
            @Override
            public void onError(String message) {
                state.setValue(IncompleteRegistrationViewState.createError(message));
            }

            @Override
            public void onSuccess(JakpotretRegistration args) {
                // A non-null email leads to an email-activation state that carries the email and
                // the value 300; without an email the flow goes straight to the main app.
                if (email != null) {
                    state.setValue(IncompleteRegistrationViewState.createEmailActivation(email, 300));
                } else {
                    state.setValue(IncompleteRegistrationViewState.createMainApp());
                }
            }
        });
    }

    private void finishGoogleLogin(AuthResponse response) {
        // The token and the logged-in flag are stored before the profile fetch, so the failure
        // paths below call clearSession to roll them back.
        preferences.saveToken(new Token(response.getTokenType(), response.getAccessToken(), response.getRefreshToken()));
        preferences.setLoggedIn(Boolean.TRUE);
        preferences.setLoginMethod(response.getLoginUsing());
        profileRepository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String msg) {
                preferences.clearSession();
                state.setValue(IncompleteRegistrationViewState.createError(msg));
            }

            @Override
            public void onError(String msg) {
                preferences.clearSession();
                state.setValue(IncompleteRegistrationViewState.createError(msg));
            }

            @Override
            public void onSuccess(Profile args) {
                finishRegistration(response, args);
            }
        });
    }

    private void finishRegistration(AuthResponse response, Profile args) {
        UserProfile profile = UserProfile.fromProfile(args);
        // The logged-in flag is set again, together with the saved profile, before observers are
        // moved to the main app.
        preferences.setLoggedIn(Boolean.TRUE);
        preferences.saveUserProfile(profile);
        state.setValue(IncompleteRegistrationViewState.createMainApp());
    }

    private boolean isLoading() {
        // A null state counts as idle, so the first submitCredentials call always goes through.
        IncompleteRegistrationViewState loginState = state.getValue();
        return loginState != null && loginState.isProgress();
    }

    @Override
    public void loginWith(LoginType loginType) {
        this.loginType = loginType;
    }

    @Override
    public LiveData<IncompleteRegistrationViewState> getState() {
        return state;
    }
}
