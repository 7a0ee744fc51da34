/*
 * Wraps the account endpoints (profile, password reset and change, profile update, push ID
 * registration) as asynchronous Retrofit calls whose outcomes are reported through listener
 * callbacks. Each method builds an AccountService from NetworkServiceFactory, enqueues one
 * request, and in each callback hook calls the listener once. HTTP error responses become text
 * through the shared ErrorResponseDecoder's getErrorMessage, and transport exceptions through
 * getMessageFromRetrofitException. Calls with no useful payload report Nop.INSTANCE on success.
 * Only getProfile splits out authorization failures. No per-call state is kept, so the methods can
 * be called in any order and concurrently.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.apiservice.AccountService;
import id.go.evrazo.smartcity.jaki.account.model.rest.ChangePassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.ForgotPassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.NewPassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.OneSignalId;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.model.rest.UpdateProfile;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Nop;
import id.go.evrazo.smartcity.jaki.common.model.rest.Empty;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileInteractorImpl implements ProfileInteractor {

    private static final Logger logger = LoggerFactory.getLogger(ProfileInteractorImpl.class);

    /**
     * Used both to build services and to resolve the string resources passed to listeners as error
     * text.
     */
    private Application application;
    /**
     * Built once in the constructor and shared by every callback of every method in this class.
     */
    private ErrorResponseDecoder errorDecoder;

    public ProfileInteractorImpl(Application application) {
        this.application = application;
        // The map stays empty, so this class gives the decoder no custom messages of its own.
        HashMap<String,String> customMessages = new HashMap<>();
        this.errorDecoder = new ErrorResponseDecoder(application, customMessages);
    }

    /**
     * Uses the auto-refresh service. The Profile inside the ServiceResponse wrapper is unwrapped
     * and returned, and some failure codes are routed to onAuthorizationRequired instead of
     * onError.
     */
    @Override
    public void getProfile(AuthInteractorListener<Profile> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);
        Call<ServiceResponse<Profile>> call = service.getCurrentUserProfile();
        call.enqueue(new SimpleCallback<ServiceResponse<Profile>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ServiceResponse<Profile>> call,
                                                 @NotNull Response<ServiceResponse<Profile>> response) {
                ServiceResponse<Profile> body = response.body();
                Profile profile = body.getData();
                // Whatever getData returns, null included, goes to the listener unchanged.
                // ProfileMyReportInteractorImpl.getProfile instead passes it through
                // NullChecker.nonNull first.
                listener.onSuccess(profile);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ServiceResponse<Profile>> call,
                                                @NotNull Response<ServiceResponse<Profile>> response) {
                int code = response.code();

                // 401, 403 and 404 all mean the user has to log in again
                if (HttpURLConnection.HTTP_UNAUTHORIZED == code ||
                        HttpURLConnection.HTTP_FORBIDDEN == code ||
                        HttpURLConnection.HTTP_NOT_FOUND == code) {
                    // The text is the fixed error_auth_required resource, not the decoder's
                    // output, so any server-supplied message for these codes is dropped; a 404 and
                    // a 401 produce the same string.
                    listener.onAuthorizationRequired(application.getString(R.string.error_auth_required));
                } else {
                    // Every other failed status, such as 500 or 422, gets the message the decoder
                    // extracts from the error response.
                    listener.onError(errorDecoder.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<Profile>> call, @NotNull Throwable t) {
                // Retrofit calls onFailure when no HTTP response was obtained, for example with no
                // network or an unparsable body, so there is no status code to inspect here.
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Uses createServiceNoToken, whereas every other method in this class uses
     * createAutoRefreshService.
     */
    @Override
    public void forgotPassword(String email, InteractorListener<Nop> listener) {
        AccountService service = NetworkServiceFactory.createServiceNoToken(application, AccountService.class);

        ForgotPassword forgotPassword = new ForgotPassword();

        // The email is copied into the request body as given; nothing here checks its format or
        // whether it is null.
        forgotPassword.setEmail(email);

        Call<ServiceResponse<Empty>> call = service.forgotPassword(forgotPassword);
        call.enqueue(new SimpleCallback<ServiceResponse<Empty>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ServiceResponse<Empty>> call,
                                                 @NotNull Response<ServiceResponse<Empty>> response) {
                ServiceResponse<Empty> body = response.body();
                // Unlike changePassword and createNewPassword, only the body as a whole is checked
                // here. A body whose data field is null still counts as success.
                if (body == null) {
                    listener.onError(application.getString(R.string.error_unexpected_response));
                    return;
                }
                // The reset request returns no data worth passing on, so the listener just gets
                // the Nop marker.
                listener.onSuccess(Nop.INSTANCE);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ServiceResponse<Empty>> call,
                                                @NotNull Response<ServiceResponse<Empty>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<Empty>> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Sends the caller's UpdateProfile unchanged and returns the Profile in the response's data
     * field, as getProfile does.
     */
    @Override
    public void updateProfile(UpdateProfile updateProfile, InteractorListener<Profile> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);

        Call<ServiceResponse<Profile>> call = service.updateUserProfile(updateProfile);

        call.enqueue(new SimpleCallback<ServiceResponse<Profile>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ServiceResponse<Profile>> call,
                                                 @NotNull Response<ServiceResponse<Profile>> response) {
                ServiceResponse<Profile> body = response.body();
                Profile profile = body.getData();
                listener.onSuccess(profile);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ServiceResponse<Profile>> call,
                                                @NotNull Response<ServiceResponse<Profile>> response) {
                // There is no authorization branch, so a 401 here reaches onError with the
                // decoder's message rather than onAuthorizationRequired.
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<Profile>> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Sends the ChangePassword body as given. On a success status the response is treated as valid
     * only if its data field holds an Empty instance.
     */
    @Override
    public void changePassword(ChangePassword changePassword, InteractorListener<Nop> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);

        Call<ServiceResponse<Empty>> call =
                service.changePassword(changePassword);
        call.enqueue(new SimpleCallback<ServiceResponse<Empty>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ServiceResponse<Empty>> call,
                                                 @NotNull Response<ServiceResponse<Empty>> response) {
                ServiceResponse<Empty> body = response.body();
                Empty empty = body.getData();
                // A success status whose data is null is reported as error_unexpected_response, so
                // the server must return a data object, even an empty one, for the change to be
                // confirmed.
                if (empty == null) {
                    listener.onError(application.getString(R.string.error_unexpected_response));
                    return;
                }
                listener.onSuccess(Nop.INSTANCE);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ServiceResponse<Empty>> call,
                                                @NotNull Response<ServiceResponse<Empty>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<Empty>> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Wraps the raw password string in a NewPassword body, then applies the same data-present
     * check as changePassword.
     */
    @Override
    public void createNewPassword(String newPassword, InteractorListener<Nop> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);

        Call<ServiceResponse<Empty>> call =
                service.createNewPassword(new NewPassword(newPassword));
        call.enqueue(new SimpleCallback<ServiceResponse<Empty>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ServiceResponse<Empty>> call,
                                                 @NotNull Response<ServiceResponse<Empty>> response) {
                ServiceResponse<Empty> body = response.body();
                Empty empty = body.getData();
                // A missing data object turns a success status into an error_unexpected_response
                // error, as in changePassword.
                if (empty == null) {
                    listener.onError(application.getString(R.string.error_unexpected_response));
                    return;
                }
                listener.onSuccess(Nop.INSTANCE);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ServiceResponse<Empty>> call,
                                                @NotNull Response<ServiceResponse<Empty>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<Empty>> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Registers the given OneSignalId with the account. Whatever the response body holds, a
     * success status alone leads to onSuccess with Nop.INSTANCE.
     */
    @Override
    public void saveOneSignalUserId(OneSignalId userId, InteractorListener<Nop> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);

        Call<ServiceResponse<OneSignalId>> call =
                service.saveOneSignalUserId(userId);
        call.enqueue(new SimpleCallback<ServiceResponse<OneSignalId>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ServiceResponse<OneSignalId>> call, @NotNull Response<ServiceResponse<OneSignalId>> response) {
                ServiceResponse<OneSignalId> body = response.body();
                // The echoed OneSignalId is not passed on; callers only learn that the call
                // succeeded.
                listener.onSuccess(Nop.INSTANCE);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ServiceResponse<OneSignalId>> call, @NotNull Response<ServiceResponse<OneSignalId>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<OneSignalId>> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

}
