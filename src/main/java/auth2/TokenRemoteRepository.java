/*
 * Implements the sign-in and sign-up requests over services from
 * ServiceFactory.createPublicService. Each method builds its request, enqueues one call, and
 * routes the Retrofit outcome to exactly one callback method. Error bodies from the token
 * endpoints are decoded as AuthErrorResponse, so a required action can steer login to activation,
 * profile completion or Google registration. Other requests take their text from ErrorMessages.
 * Token answers must pass isComplete before success is reported, and a success body that cannot be
 * used is reported as a parse error.
 */
package auth2;

import android.app.Application;

import api4.AccountService;
import api4.AuthService;
import app.auth4.AccountRegisterRequest;
import app.auth4.ApiErrorResponse;
import app.auth4.AuthErrorResponse;
import app.auth4.AuthResponse;
import app.auth4.AvailabilityResponse;
import app.auth4.ContextValue;
import app.auth4.CountdownInfo;
import app.auth4.CountdownResponse;
import app.auth4.EmailRequest;
import app.auth4.GoogleRegisterRequest;
import app.auth4.GoogleTokenRequest;
import app.auth4.JakpotretRegistration;
import app.auth4.JakpotretRegistrationResponse;
import app.auth4.RegistrationData;
import app.auth4.RegistrationResponse;
import app.auth4.SignUpRequest;
import app.auth4.TokenRequest;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.Registration;
import id.go.evrazo.smartcity.jaki.account.model.RegistrationInfo;
import network.ErrorMessages;
import network.ResponseCallback;
import network.ServiceFactory;
import retrofit2.Call;
import retrofit2.Response;
import state.OtpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backs ApiClient with the public (token-less) AuthService and AccountService requests. Each
 * method enqueues one call and answers its callback once.
 */
public class TokenRemoteRepository implements ApiClient {

    /**
     * Passed to ServiceFactory for every service and to ErrorMessages for message texts.
     */
    private final Application application;
    private final ErrorMessages errorMapper;

    public TokenRemoteRepository(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMessages(application);
    }

    /**
     * Builds a new public AccountService on each call; no service instance is kept between
     * requests.
     */
    private AccountService accountService() {
        return ServiceFactory.createPublicService(application, AccountService.class);
    }

    /**
     * A token answer counts only when all three token fields are there.
     */
    private boolean isComplete(AuthResponse response) {
        // For example, a body with access and refresh tokens but no token type fails, and so does
        // a null body.
        return response != null && response.getAccessToken() != null
                && response.getTokenType() != null && response.getRefreshToken() != null;
    }

    /**
     * Decodes the error body. When it cannot be decoded, an empty AuthErrorResponse is returned,
     * so callers can read it without a null check.
     */
    private AuthErrorResponse authError(Response<?> response) {
        AuthErrorResponse error = errorMapper.getErrorHandler().decodeErrorBody(response, AuthErrorResponse.class);
        return error != null ? error : new AuthErrorResponse();
    }

    /**
     * Prefers the server's error description and otherwise falls back to a message for the HTTP
     * status. For example, a 401 with no description yields the ErrorMessages text for code 401.
     */
    private String authErrorMessage(Response<?> response, AuthErrorResponse error) {
        String message = error.getErrorDescription();
        return message != null ? message : errorMapper.getMessageWithCode(response.code());
    }

    @Override
    public void login(TokenRequest request, LoginCallback callback) {
        // Uses AuthService rather than AccountService. The username and password in request are
        // reused below if the account needs completing.
        ServiceFactory.createPublicService(application, AuthService.class)
                .login(request)
                .enqueue(new ResponseCallback<AuthResponse>() {
                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<AuthResponse> call, Response<AuthResponse> response) {
                        AuthErrorResponse error = authError(response);
                        String action = error.getRequiredAction();
                        List<String> fields = error.getRequiredFields();
                        // There are three outcomes. An activation action reports the description
                        // and the activation email. A Jakpotret registration action with a
                        // non-empty field list asks for user data. Anything else, including that
                        // action with no fields, becomes a plain error.
                        if (AuthErrorResponse.REQUIRED_ACTION_ACTIVATION.equals(action)) {
                            callback.onActivationRequired(error.getErrorDescription(), error.getActivationEmail());
                        } else if (AuthErrorResponse.REQUIRED_ACTION_JAKPOTRET_REGISTRATION.equals(action)
                                && fields != null && !fields.isEmpty()) {
                            // The typed phone number and password are kept for the registration
                            // that completes the account.
                            Map<String, String> data = error.getRequiredActionData();
                            String fullname = data != null ? data.get("fullname") : null;
                            // The LinkedHashSet keeps the server's field order and drops
                            // duplicates, and fullname is required only when the server sent none.
                            // For fields [email] and no fullname, the list becomes [email,
                            // fullname]; if fields already held fullname, it is not added twice.
                            Set<String> required = new LinkedHashSet<>(fields);
                            if (fullname == null) {
                                required.add("fullname");
                            }
                            HashMap<String, String> extras = new HashMap<>();
                            // fullname is put even when null, so the map always carries the three
                            // keys fullname, phone and password.
                            extras.put("fullname", fullname);
                            extras.put("phone", request.getUsername());
                            extras.put("password", request.getPassword());
                            callback.onUserDataRequired(LoginType.JAK_POTRET, new ArrayList<>(required), extras);
                        } else {
                            callback.onError(authErrorMessage(response, error));
                        }
                    }

                    @Override
                    protected void onSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                        AuthResponse body = response.body();
                        // Only login also checks the token type with
                        // AuthResponse.isSupportedTokenType. A complete body with an unsupported
                        // type is reported as a parse error.
                        if (!isComplete(body) || !AuthResponse.isSupportedTokenType(body.getTokenType())) {
                            callback.onError(errorMapper.getParseErrorMessage());
                        } else {
                            callback.onSuccess(body);
                        }
                    }
                });
    }

    /**
     * Shared by loginGoogle and registerGoogle, which differ only in the request they send. Both
     * get the same handling of failures, required registration and token checks.
     */
    private ResponseCallback<AuthResponse> googleCallback(RegistrationCallback callback) {
        return new ResponseCallback<AuthResponse>() {
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<AuthResponse> call, Response<AuthResponse> response) {
                AuthErrorResponse error = authError(response);
                // A registration action goes to onIncomplete with the required fields, or an empty
                // list when the server sent none, together with the error message.
                if (AuthErrorResponse.REQUIRED_ACTION_REGISTRATION.equals(error.getRequiredAction())) {
                    List<String> fields = error.getRequiredFields();
                    callback.onIncomplete(fields != null ? fields : new ArrayList<>(), authErrorMessage(response, error));
                } else {
                    callback.onError(authErrorMessage(response, error));
                }
            }

            @Override
            protected void onSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                AuthResponse body = response.body();
                // Unlike login, the token type is not checked here.
                if (isComplete(body)) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(errorMapper.getParseErrorMessage());
                }
            }
        };
    }

    @Override
    public void loginGoogle(GoogleTokenRequest request, RegistrationCallback callback) {
        accountService().loginWithToken(request).enqueue(googleCallback(callback));
    }

    @Override
    public void registerGoogle(GoogleRegisterRequest request, RegistrationCallback callback) {
        // Registration is sent through AccountService.login with the Google registration request
        // and handled like loginGoogle.
        accountService().login(request).enqueue(googleCallback(callback));
    }

    @Override
    public void registerJak(SignUpRequest request, Callback<JakpotretRegistration> callback) {
        // Sends the sign-up request through uploadPhoto and passes the body's data on as the
        // JakpotretRegistration.
        accountService().uploadPhoto(request).enqueue(new ResponseCallback<JakpotretRegistrationResponse>() {
            @Override
            public void onFailure(Call<JakpotretRegistrationResponse> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<JakpotretRegistrationResponse> call, Response<JakpotretRegistrationResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<JakpotretRegistrationResponse> call, Response<JakpotretRegistrationResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void register(Registration registration, Callback<RegistrationInfo> callback) {
        // Copies only the username, email, full name and password from the Registration into the
        // request.
        AccountRegisterRequest request = new AccountRegisterRequest();
        request.setUsername(registration.getUsername());
        request.setEmail(registration.getEmail());
        request.setFullname(registration.getFullname());
        request.setPassword(registration.getPassword());
        accountService().register(request).enqueue(new ResponseCallback<RegistrationResponse>() {
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                RegistrationData data = response.body().getData();
                // A success with no data is treated as unreadable rather than as an empty
                // registration.
                if (data == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                    return;
                }
                RegistrationInfo info = new RegistrationInfo();
                info.setEmail(data.getEmail());
                info.setFullname(data.getFullname());
                info.setUsername(data.getUsername());
                // The server's countdown becomes the wait, in seconds, before another activation
                // email may be requested.
                info.setWaitResendEmailInSecond(data.getCountdown());
                callback.onSuccess(info);
            }
        });
    }

    /**
     * Shared by the username and email checks. The context tells the server which kind of value is
     * tested, and the answer is the data's isAvailable flag.
     */
    private void checkAvailability(String context, String value, Callback<Boolean> callback) {
        ContextValue request = new ContextValue();
        request.setContext(context);
        request.setValue(value);
        accountService().checkAvailability(request).enqueue(new ResponseCallback<AvailabilityResponse>() {
            @Override
            public void onFailure(Call<AvailabilityResponse> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<AvailabilityResponse> call, Response<AvailabilityResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<AvailabilityResponse> call, Response<AvailabilityResponse> response) {
                AvailabilityResponse body = response.body();
                // A missing body or missing data is reported as an error. So false always comes
                // from the server's flag, never from an empty answer.
                if (body == null || body.getData() == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                } else {
                    callback.onSuccess(body.getData().isAvailable());
                }
            }
        });
    }

    @Override
    public void verifyUsername(String username, Callback<Boolean> callback) {
        checkAvailability(ContextValue.USERNAME, username, callback);
    }

    @Override
    public void verifyEmail(String email, Callback<Boolean> callback) {
        checkAvailability(ContextValue.EMAIL, email, callback);
    }

    @Override
    public void sendVerificationEmail(String email, SendEmailCallback callback) {
        // The answer carries the countdown before the next send. An email named by the server
        // takes precedence over the one passed in.
        accountService().resendActivationEmail(new EmailRequest(email)).enqueue(new ResponseCallback<CountdownResponse>() {
            @Override
            public void onFailure(Call<CountdownResponse> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<CountdownResponse> call, Response<CountdownResponse> response) {
                ApiErrorResponse error = errorMapper.getErrorHandler().decodeErrorBody(response, ApiErrorResponse.class);
                // A too-many-attempt error code gets its own callback with the server's message.
                // Any other error, or an error body that cannot be decoded, goes to onError.
                if (error != null && error.hasErrorCode(ApiErrorResponse.CODE_TOO_MANY_ATTEMPT)) {
                    callback.onTooManyAttempt(error.getErrorMessage());
                } else {
                    callback.onError(errorMapper.getErrorMessage(response));
                }
            }

            @Override
            protected void onSuccess(Call<CountdownResponse> call, Response<CountdownResponse> response) {
                CountdownInfo info = response.body().getData();
                if (info == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                    return;
                }
                // The time still left wins over the full countdown.
                int delay = info.getRemainingTime() > 0 ? info.getRemainingTime() : info.getCountdown();
                // With a remaining time of 45 and a countdown of 60, the delay is 45; with a
                // remaining time of 0, it is 60. When the server names no email, the requested
                // address is used.
                callback.onSent(new OtpResponse(info.getEmail() != null ? info.getEmail() : email, delay));
            }
        });
    }

    @Override
    public void fetchSession(Callback<String> callback) {
        // Fetches the agreement text through getAgreement and passes the body string on unchanged.
        accountService().getAgreement().enqueue(new ResponseCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<String> call, Response<String> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<String> call, Response<String> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    @Override
    public void requestToken(TokenRequest request, Callback<AuthResponse> callback) {
        // Calls refreshSession on the public AuthService. Errors use the auth error description
        // when present and the status-code message otherwise.
        ServiceFactory.createPublicService(application, AuthService.class)
                .refreshSession(request)
                .enqueue(new ResponseCallback<AuthResponse>() {
                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<AuthResponse> call, Response<AuthResponse> response) {
                        callback.onError(authErrorMessage(response, authError(response)));
                    }

                    @Override
                    protected void onSuccess(Call<AuthResponse> call, Response<AuthResponse> response) {
                        AuthResponse body = response.body();
                        // As in googleCallback, only completeness is checked, not the token type.
                        if (isComplete(body)) {
                            callback.onSuccess(body);
                        } else {
                            callback.onError(errorMapper.getParseErrorMessage());
                        }
                    }
                });
    }
}
