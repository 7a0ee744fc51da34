/*
 * Runs the account network calls behind login and registration and turns each HTTP outcome into a
 * listener callback. Every public method builds a service from NetworkServiceFactory, enqueues one
 * Retrofit call and handles it in a SimpleCallback. Its three hooks split the result into success,
 * failed HTTP response and transport failure. Failed responses are decoded by the shared
 * ErrorResponseDecoder into an AuthErrorResponse, and its required action picks a branch such as
 * activation, JakPotret sign-up or Google registration. Token responses from password and
 * refresh-token logins go through handleAuthResponse, which rejects incomplete or unsupported
 * tokens before reporting success.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.apiservice.AccountService;
import id.go.evrazo.smartcity.jaki.account.apiservice.TokenService;
import id.go.evrazo.smartcity.jaki.account.model.rest.ActivationEmail;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthErrorResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.Availability;
import id.go.evrazo.smartcity.jaki.account.model.rest.AvailabilityResult;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleAuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegistration;
import id.go.evrazo.smartcity.jaki.account.model.rest.Registration;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps only the application and the decoder as fields; every request builds its own service and
 * callback, so calls share no request data.
 */
public class LoginInteractorImpl implements LoginInteractor {

    private static final Logger logger = LoggerFactory.getLogger(LoginInteractorImpl.class);

    /**
     * Keys of the extra map handed to onMoreUserDataRequired by handleJakPotretRegistration;
     * EXTRA_PHONE carries the username of the failed login, not a separate phone field.
     */
    public static final String EXTRA_FULLNAME = "fullname";
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_PHONE = "phone";


    private Application application;
    /**
     * Shared by every callback to turn failed responses and thrown exceptions into
     * AuthErrorResponse objects or into the strings passed to onError; built once with an empty
     * map.
     */
    private ErrorResponseDecoder errorDecoder;


    public LoginInteractorImpl(Application application) {
        this.application = application;
        errorDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void loginWithJakiAccount(final AuthRequest request, final LoginInteractorListener listener) {
        TokenService tokenService = NetworkServiceFactory.createServiceNoToken(application, TokenService.class);

        tokenService.grantPassword(request).enqueue(new SimpleCallback<AuthResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                handleAuthResponse(response, listener);
            }

            @Override
            protected void onHttpResponseFailed(Call<AuthResponse> call, Response<AuthResponse> response) {
                onLoginFailed(request, response, listener);
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                String message = errorDecoder.getMessageFromRetrofitException(t);
                listener.onError(message);
            }
        });
    }

    /**
     * Accepts the body only when access token, token type and refresh token are all present and
     * the type passes AuthResponse.isTokenTypeSupported. The completeness check runs first, so the
     * type check never sees null. For example, a body with only an access token and a token type
     * fails the first check and yields error_response_incomplete.
     */
    private void handleAuthResponse(Response<AuthResponse> response, InteractorListener<AuthResponse> listener) {
        AuthResponse authResponse = response.body();

        if (authResponse == null || authResponse.getAccessToken() == null || authResponse.getTokenType() == null || authResponse.getRefreshToken() == null) {
            listener.onError(application.getString(R.string.error_response_incomplete));
            return;
        }
        if (!AuthResponse.isTokenTypeSupported(authResponse.getTokenType())) {
            listener.onError(application.getString(R.string.error_unsupported_token_type));
            return;
        }

        listener.onSuccess(authResponse);
    }

    /**
     * Routes a failed password login by the decoded required action, checked in this order.
     * "activation" goes to onActivationRequired. "jak-potret" with at least one required field
     * goes to handleJakPotretRegistration. Anything else goes to handleGenericAuthError with the
     * HTTP status, including "jak-potret" with an empty or null field list.
     */
    private void onLoginFailed(AuthRequest request, Response<AuthResponse> response, LoginInteractorListener listener) {
        AuthErrorResponse errorResponse = errorDecoder.asObject(response, AuthErrorResponse.class);
        String requiredAction = errorResponse.getRequiredAction();

        if ("activation".equals(requiredAction)) {
            onActivationRequired(errorResponse, listener);
        } else if (isJakpotretRegistrationRequired(requiredAction, errorResponse)) {
            handleJakPotretRegistration(request, errorResponse, listener);
        } else {
            handleGenericAuthError(response.code(), errorResponse, listener);
        }
    }

    /**
     * Builds the data for a JakPotret sign-up prompt. The server's required fields are copied into
     * a HashSet, so duplicates collapse and the list handed on has no guaranteed order.
     */
    private void handleJakPotretRegistration(AuthRequest request, AuthErrorResponse errorResponse, LoginInteractorListener listener) {
        Set<String> fields = new HashSet<>(errorResponse.getRequiredFields());
        // The full name is read from the required-action data map and cast to String. If it is
        // null, the extra map still gets the key, with a null value.
        String fullName = (String) errorResponse.getRequiredActionData().get("fullname");

        HashMap<String, String> extra = new HashMap<>();
        extra.put(EXTRA_FULLNAME, fullName);
        // The login username is stored as the phone extra and the typed password is passed along,
        // so the listener gets back the credentials of the failed attempt.
        extra.put(EXTRA_PHONE, request.getUsername());
        extra.put(EXTRA_PASSWORD, request.getPassword());

        // A known full name adds "fullname" to the required fields even when the server didn't
        // list it. For example, fields [email] with a full name present become {email, fullname},
        // and a "fullname" the server already listed stays a single entry.
        if (fullName != null) {
            fields.add("fullname");
        }

        listener.onMoreUserDataRequired(LoginType.JAKPOTRET, new ArrayList<>(fields), extra);
    }

    /**
     * True only for action "jak-potret" with a non-null, non-empty field list, so
     * handleJakPotretRegistration always has at least one server field to copy.
     */
    private boolean isJakpotretRegistrationRequired(String requiredAction, AuthErrorResponse errorResponse) {
        List<String> fields = errorResponse.getRequiredFields();
        return "jak-potret".equals(requiredAction) && fields != null && fields.size() > 0;
    }

    /**
     * Prefers the server's error description. When the decoded response or its description is
     * null, it falls back to error_non_200_response formatted with the status code; for example, a
     * 500 with no description gives that string filled with 500. It accepts any listener type
     * because it only calls onError.
     */
    private void handleGenericAuthError(int statusCode, AuthErrorResponse errorResponse, InteractorListener<?> listener) {
        String message = errorResponse != null ? errorResponse.getErrorDescription() : null;
        if (message != null)
            listener.onError(message);
        else
            listener.onError(application.getString(R.string.error_non_200_response, statusCode));
    }

    /**
     * Needs the activation email from the error body; without it the listener gets
     * error_response_incomplete instead of onActivationRequired.
     */
    private void onActivationRequired(AuthErrorResponse errorResponse, LoginInteractorListener listener) {
        String message = application.getString(R.string.error_please_activate_account);
        String email = errorResponse.getActivationEmail();

        if (email != null)
            listener.onActivationRequired(message, email);
        else
            listener.onError(application.getString(R.string.error_response_incomplete));
    }

    /**
     * Logs in with a Google credential. The success hook checks the same three token fields as
     * handleAuthResponse but does not call isTokenTypeSupported. Failed responses go to
     * onLoginGoogleFailed.
     */
    @Override
    public void loginWithGoogle(GoogleAuthRequest request, final GoogleAuthInteractorListener listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        service.googleLogin(request).enqueue(new SimpleCallback<AuthResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                AuthResponse authResponse = response.body();

                if (authResponse == null || authResponse.getAccessToken() == null || authResponse.getTokenType() == null || authResponse.getRefreshToken() == null)
                    listener.onError(application.getString(R.string.error_response_incomplete));
                else
                    listener.onSuccess(authResponse);
            }

            @Override
            protected void onHttpResponseFailed(Call<AuthResponse> call, Response<AuthResponse> response) {
                onLoginGoogleFailed(response, listener);
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Same flow as loginWithGoogle but calls googleRegister; failed responses also go through
     * onLoginGoogleFailed, so a "registration" action returned here again reaches
     * onRegistrationRequired.
     */
    @Override
    public void registerWithGoogle(GoogleRegisterRequest request, final GoogleAuthInteractorListener listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        service.googleRegister(request).enqueue(new SimpleCallback<AuthResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                AuthResponse authResponse = response.body();
                if (authResponse == null || authResponse.getAccessToken() == null || authResponse.getTokenType() == null || authResponse.getRefreshToken() == null)
                    listener.onError(application.getString(R.string.error_response_incomplete));
                else
                    listener.onSuccess(authResponse);
            }

            @Override
            protected void onHttpResponseFailed(Call<AuthResponse> call, Response<AuthResponse> response) {
                onLoginGoogleFailed(response, listener);
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Sends the JakPotret sign-up and reports the data field of the ServiceResponse wrapper; error
     * bodies become text through errorDecoder.getErrorMessage rather than being decoded as
     * AuthErrorResponse.
     */
    @Override
    public void registerWithJakpotret(JakpotretRegisterRequest request, final InteractorListener<JakpotretRegistration> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        service.jakpotretRegister(request).enqueue(new SimpleCallback<ServiceResponse<JakpotretRegistration>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<JakpotretRegistration>> call, Response<ServiceResponse<JakpotretRegistration>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<JakpotretRegistration>> call, Response<ServiceResponse<JakpotretRegistration>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<JakpotretRegistration>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Picks one of three outcomes in a fixed order. A "registration" action wins even when an
     * error description is present, and it passes the server's required field list on unchanged.
     * Otherwise the description goes to onError, or, failing that, the status-code message.
     */
    private void onLoginGoogleFailed(Response<AuthResponse> response, GoogleAuthInteractorListener listener) {
        int statusCode = response.code();
        AuthErrorResponse errorResponse = errorDecoder.asObject(response, AuthErrorResponse.class);

        String requiredAction = errorResponse.getRequiredAction();
        String message = errorResponse.getErrorDescription();

        if ("registration".equals(requiredAction)) {
            listener.onRegistrationRequired(errorResponse.getRequiredFields());
        } else if (message != null) {
            listener.onError(message);
        } else {
            listener.onError(application.getString(R.string.error_non_200_response, statusCode));
        }
    }

    /**
     * Registers an account; success hands on the Registration taken from the wrapper's data field.
     */
    @Override
    public void registerUser(Registration request, final InteractorListener<Registration> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        service.register(request).enqueue(new SimpleCallback<ServiceResponse<Registration>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Registration>> call, Response<ServiceResponse<Registration>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Registration>> call, Response<ServiceResponse<Registration>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Registration>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Exchanges a refresh token for new tokens. Successful bodies get the same completeness and
     * token-type checks as password login. Failed responses go to onRefreshTokenFailed instead of
     * onLoginFailed, so no activation or JakPotret branch applies.
     */
    @Override
    public void loginWithRefreshToken(AuthRequest request, final InteractorListener<AuthResponse> listener) {
        TokenService tokenService = NetworkServiceFactory.createServiceNoToken(application, TokenService.class);

        tokenService.refreshToken(request).enqueue(new SimpleCallback<AuthResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                handleAuthResponse(response, listener);
            }

            @Override
            protected void onHttpResponseFailed(Call<AuthResponse> call, Response<AuthResponse> response) {
                onRefreshTokenFailed(response, listener);
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Reports error_auth_required for a 401, a 403, or a 400 with no required action. A 400 that
     * carries an action, such as "activation", or any other status such as 500, falls to
     * handleGenericAuthError.
     */
    private void onRefreshTokenFailed(Response<AuthResponse> response, InteractorListener<AuthResponse> listener) {
        AuthErrorResponse errorResponse = errorDecoder.asObject(response, AuthErrorResponse.class);
        // A null decoded body leaves requiredAction null, so a 400 without a readable body also
        // counts as auth required.
        String requiredAction = errorResponse != null ? errorResponse.getRequiredAction() : null;
        int statusCode = response.code();

        if (statusCode == 401 || statusCode == 403 || (requiredAction == null && statusCode == 400)) {
            listener.onError(application.getString(R.string.error_auth_required));
        } else {
            handleGenericAuthError(statusCode, errorResponse, listener);
        }
    }

    /**
     * Asks the availability endpoint about a username; the context "username" tags the value, and
     * the listener gets the isAvailable flag from the wrapper's data.
     */
    @Override
    public void checkUsername(String username, final InteractorListener<Boolean> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        Availability request = new Availability();
        request.setContext("username");
        request.setValue(username);

        service.checkAvailability(request).enqueue(new SimpleCallback<ServiceResponse<AvailabilityResult>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<AvailabilityResult>> call, Response<ServiceResponse<AvailabilityResult>> response) {
                listener.onSuccess(response.body().getData().isAvailable());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<AvailabilityResult>> call, Response<ServiceResponse<AvailabilityResult>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<AvailabilityResult>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Same availability call as checkUsername, with the value tagged by the context "email".
     */
    @Override
    public void checkEmail(String email, final InteractorListener<Boolean> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        Availability request = new Availability();
        request.setContext("email");
        request.setValue(email);

        service.checkAvailability(request).enqueue(new SimpleCallback<ServiceResponse<AvailabilityResult>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<AvailabilityResult>> call, Response<ServiceResponse<AvailabilityResult>> response) {
                listener.onSuccess(response.body().getData().isAvailable());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<AvailabilityResult>> call, Response<ServiceResponse<AvailabilityResult>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<AvailabilityResult>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Wraps the address in an ActivationEmail request and reports the wrapper's data on success.
     */
    @Override
    public void resendEmail(String email, final InteractorListener<ActivationEmail> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        ActivationEmail request = new ActivationEmail();
        request.setEmail(email);

        service.resendActivationEmail(request).enqueue(new SimpleCallback<ServiceResponse<ActivationEmail>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<ActivationEmail>> call, Response<ServiceResponse<ActivationEmail>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<ActivationEmail>> call, Response<ServiceResponse<ActivationEmail>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<ActivationEmail>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * The EULA body is a plain String rather than a ServiceResponse wrapper, and it is passed to
     * onSuccess as received.
     */
    @Override
    public void loadEula(final InteractorListener<String> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        service.getEula().enqueue(new SimpleCallback<String>() {
            @Override
            protected void onHttpResponseSuccess(Call<String> call, Response<String> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<String> call, Response<String> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
