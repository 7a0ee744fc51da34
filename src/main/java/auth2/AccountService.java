/*
 * Turns ProfileRepository operations into network calls and translates their results into callback
 * events. Every method except requestOtp builds its api4.AccountService through
 * ServiceFactory.createTokenRefreshingService, while requestOtp uses createPublicService. Error
 * text comes from one shared ErrorMessages instance, and resources supplies the unauthorized
 * message used by fetchProfile. Success either converts the body into a Profile or reports
 * Sentinel.INSTANCE, and requestOtp also computes a countdown value through positiveOrDefault.
 */
package auth2;

import android.app.Application;
import android.content.res.Resources;

import app.auth4.ApiErrorResponse;
import app.auth4.CredentialUpdateRequest;
import app.auth4.EmailUpdateRequest;
import app.auth4.EmptyResponse;
import app.auth4.IdRequest;
import app.auth4.OtpStatus;
import app.auth4.PasswordChangeRequest;
import app.auth4.ProfileEditRequest;
import app.auth4.ProfileIdWrapper;
import app.auth4.ProfileMapper;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.model.Sentinel;
import app.service.AuthCallback;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import network.ErrorMessages;
import network.ResponseCallback;
import network.ServiceFactory;
import retrofit2.Call;
import retrofit2.Response;
import state.PushIdRequest;
import viewstate.ForgotPasswordResult;

/**
 * Backs ProfileRepository with api4.AccountService requests. Each method enqueues one asynchronous call,
 * and each handler below calls the given callback once: onFailure for transport errors, onError
 * for non-success responses, onSuccess otherwise.
 */
public class AccountService implements ProfileRepository {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AccountService.class);

    /**
     * Passed to ServiceFactory on every request, so each method builds its service object at call
     * time rather than holding one.
     */
    private final Application application;
    /**
     * Turns throwables, error responses and unparsable bodies into the message strings passed to
     * onError.
     */
    private final ErrorMessages errorMapper;
    /**
     * Resources from the feature provider, read only for the unauthorized message in fetchProfile.
     */
    private final Resources resources;

    public AccountService(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMessages(application);
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    /**
     * Returns value when it is positive and 282 otherwise, which covers null, zero and negatives;
     * for example, 45 gives 45, while null or -3 gives 282.
     */
    private int positiveOrDefault(Integer value) {
        if (value != null && value > 0) {
            return value;
        }

        //return the default value
        return 282;
    }

    @Override
    public void fetchProfile(AuthCallback<Profile> callback) {
        ServiceFactory.createTokenRefreshingService(application, api4.AccountService.class)
                .getProfile()
                .enqueue(new ResponseCallback<ProfileMapper>() {
                    @Override
                    public void onFailure(Call<ProfileMapper> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                        // 401, 403 and 404 all go to onUnauthorized with the fixed resource
                        // message instead of the server's text; any other code, such as 500, goes
                        // to onError.
                        final int errorCode = response.code();
                        if (errorCode == 401 || errorCode == 403 || errorCode == 404) {
                            callback.onUnauthorized(resources.getString(StyleIds.unauthorizedMessage));
                        } else {
                            callback.onError(errorMapper.getErrorMessage(response));
                        }

                    }

                    @Override
                    protected void onSuccess(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                        // Delivers the body converted by ProfileMapper.toProfile, so callers
                        // receive the Profile model rather than the response type.
                        callback.onSuccess(response.body().toProfile());
                    }
                });
    }

    /**
     * Sends the PasswordChangeRequest through changeCredential; every error response maps to
     * onError, with no unauthorized branch like the one in fetchProfile.
     */
    @Override
    public void verifyIdentity(PasswordChangeRequest request, Callback<Sentinel> callback) {
        ServiceFactory.createTokenRefreshingService(application, api4.AccountService.class)
                .changeCredential(request)
                .enqueue(new ResponseCallback<EmptyResponse>() {
                    @Override
                    public void onFailure(Call<EmptyResponse> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                        callback.onError(errorMapper.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                        final EmptyResponse body = response.body();
                        // A successful status alone is not enough: the body's data must be
                        // non-null, or the call is reported as a parse error.
                        if (body.getData() != null) {
                            callback.onSuccess(Sentinel.INSTANCE);
                        } else {
                            callback.onError(errorMapper.getParseErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void requestOtp(String contactId, final ForgotPasswordCallback callback) {
        api4.AccountService accountApi = ServiceFactory.createPublicService(application, api4.AccountService.class);
        // Only the email field is set, and contactId is sent as that email value.
        EmailUpdateRequest request = new EmailUpdateRequest();
        request.setEmail(contactId);
        accountApi.forgotPassword(request)
                .enqueue(new ResponseCallback<OtpStatus>() {
                    @Override
                    public void onFailure(Call<OtpStatus> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<OtpStatus> call, Response<OtpStatus> response) {
                        // The error body is decoded into ApiErrorResponse; if that yields null,
                        // the generic parse-error message is used and nothing else is checked.
                        ApiErrorResponse errorResponse = errorMapper.getErrorHandler().decodeErrorBody(response, ApiErrorResponse.class);
                        if (errorResponse == null) {
                            callback.onError(errorMapper.getParseErrorMessage());
                            return;
                        }

                        final String errorMessage = errorResponse.getErrorMessage();
                        // The too_many_attempt code takes priority and goes to onTooManyAttempts
                        // with the server message, which may be null. Other codes fall back to the
                        // parse-error text when no message is present.
                        if (errorResponse.hasErrorCode("too_many_attempt")) {
                            callback.onTooManyAttempts(errorMessage);
                        } else {
                            if (errorMessage != null) {
                                callback.onError(errorMessage);
                            } else {
                                callback.onError(errorMapper.getParseErrorMessage());
                            }
                        }

                    }

                    @Override
                    protected void onSuccess(Call<OtpStatus> call, Response<OtpStatus> response) {
                        OtpStatus result = response.body();
                        if (result != null) {
                            // A positive remaining time is used as is; otherwise the countdown
                            // field is used if positive, else 282. For example, remaining 0 with
                            // countdown 60 gives 60, remaining 30 ignores countdown, and remaining
                            // 0 with a null countdown gives 282.
                            int remainingTime = result.getRemainingTime();
                            if (remainingTime <= 0) {
                                remainingTime = positiveOrDefault(result.getCountdown());
                            }
                            // The email echoed in the response, not contactId, is passed on
                            // together with the derived time.
                            callback.onCountdown(new ForgotPasswordResult(result.getEmail(), remainingTime));
                        } else {
                            // A null success body is reported as a parse error rather than a
                            // countdown.
                            callback.onError(errorMapper.getParseErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void updateProfile(ProfileEditRequest request, Callback<Profile> callback) {
        ServiceFactory.createTokenRefreshingService(application, api4.AccountService.class)
                .updateProfile(request)
                .enqueue(new ResponseCallback<ProfileMapper>() {
                    @Override
                    public void onFailure(Call<ProfileMapper> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                        callback.onError(errorMapper.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                        // Returns the updated profile through toProfile, like fetchProfile's
                        // success path; error codes here are not split into unauthorized cases.
                        callback.onSuccess(response.body().toProfile());
                    }
                });
    }

    @Override
    public void updateContact(PushIdRequest target, Callback<Sentinel> callback) {
        api4.AccountService accountApi = ServiceFactory.createTokenRefreshingService(application, api4.AccountService.class);
        // Only the id is copied from the PushIdRequest into a new IdRequest for registerPushToken.
        IdRequest request = new IdRequest();
        request.setId(target.getId());
        accountApi.registerPushToken(request)
                .enqueue(new ResponseCallback<ProfileIdWrapper>() {
                    @Override
                    public void onFailure(Call<ProfileIdWrapper> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<ProfileIdWrapper> call, Response<ProfileIdWrapper> response) {
                        callback.onError(errorMapper.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<ProfileIdWrapper> call, Response<ProfileIdWrapper> response) {
                        final ProfileIdWrapper body = response.body();
                        // Success is reported without inspecting the body, unlike verifyIdentity
                        // and verifyCode, which require non-null data.
                        callback.onSuccess(Sentinel.INSTANCE);
                    }
                });
    }

    @Override
    public void verifyCode(String code, Callback<Sentinel> callback) {
        // The code is wrapped in a CredentialUpdateRequest and sent through updateCredential.
        ServiceFactory.createTokenRefreshingService(application, api4.AccountService.class)
                .updateCredential(new CredentialUpdateRequest(code))
                .enqueue(new ResponseCallback<EmptyResponse>() {
                    @Override
                    public void onFailure(Call<EmptyResponse> call, Throwable throwable) {
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                        callback.onError(errorMapper.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                        final EmptyResponse body = response.body();
                        // Same rule as verifyIdentity: null data in a successful response is
                        // treated as a parse error.
                        if (body.getData() != null) {
                            callback.onSuccess(Sentinel.INSTANCE);
                        } else {
                            callback.onError(errorMapper.getParseErrorMessage());
                        }
                    }
                });
    }
}
