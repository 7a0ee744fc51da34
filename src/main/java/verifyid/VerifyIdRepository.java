/*
 * Implements the verification data source over Retrofit. Each public method picks a
 * ProfileService, enqueues one request and translates the reply into calls on the caller's
 * listener. The service is chosen per call from the login flag and the fixed tag. Network
 * failures, HTTP 400 replies and other error codes are routed separately, and 400 bodies are
 * decoded by parseErrorBody.
 */
package verifyid;

import android.app.Application;

import account.storage.AppPreferences;

import api2.ApiClient;
import api2.ProfileService;

import app.identity.AccountMoveRequest;
import app.identity.IdResponse;
import app.identity.IdentityRequest;
import app.identity.VerificationResponse;

import app.image.options.StyleIds;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.MigrasiSubmitId;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifySubmitId;

import java.util.Collections;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyIdRepository implements VerifyIdDataSource {

    private final Application application;
    /**
     * Passed to resolveApi on every call; its value selects which factory builds the service.
     */
    private final String tag = "verifyid";
    private final ApiErrorHandler errorMapper;
    private AppPreferences config;

    public VerifyIdRepository(Application application) {
        this.application = application;
        config = AppPreferences.create(application);
        errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Used when the user is not logged in: the tag "verifyid" selects ApiClient's default service,
     * and any other tag selects a public ServiceFactory service.
     */
    private ProfileService createRemoteApi(String tag) {
        return tag.equals("verifyid")
                ? ApiClient.createDefaultService(application, ProfileService.class)
                : ServiceFactory.createPublicService(application, ProfileService.class);
    }

    /**
     * Used when the user is logged in: the tag "verifyid" yields ApiClient.createService, and any
     * other tag yields a token-refreshing service from ServiceFactory.
     */
    private ProfileService createLocalApi(String tag) {
        return tag.equals("verifyid")
                ? ApiClient.createService(application, ProfileService.class)
                : ServiceFactory.createTokenRefreshingService(application, ProfileService.class);
    }

    /**
     * A fresh service is chosen for each request, so a login or logout between calls switches the
     * client without rebuilding the repository. For example, logged in with tag "verifyid" gives
     * ApiClient.createService.
     */
    private ProfileService resolveApi(String tag) {
        return config.isLoggedIn()
                ? createLocalApi(tag)
                : createRemoteApi(tag);
    }

    // Falls back to a generic error message when the error body cannot be decoded
    private VerificationResponse parseErrorBody(Response<?> response) {
        // Callers use the result straight away, so this method must never return null.
        VerificationResponse verification = errorMapper.decodeErrorBody(response, VerificationResponse.class);
        if (verification == null) {
            verification = new VerificationResponse();
            verification.setError(application.getString(StyleIds.error_default));
        }
        return verification;
    }

    @Override
    public void submitVerification(IdentityRequest request, final VerifySubmitListener listener) {
        // Sends the request through postProfile, and the anonymous callback splits the result into
        // network failure, error status and success.
        resolveApi(tag).postProfile(request).enqueue(new ResponseCallback<IdResponse>() {
            // Reads a 400 body: an explicit true isNikVerified triggers onVerified, while false,
            // null or an undecodable body ends in onError with the decoded error message.
            private void handleVerificationResponse(Response<IdResponse> current) {
                VerificationResponse verification = parseErrorBody(current);
                Boolean isVerified = verification.getIsNikVerified();
                // The Boolean is boxed and may be null, so it is checked before unboxing to avoid
                // a NullPointerException.
                if (isVerified != null && isVerified) {
                    listener.onVerified();
                } else {
                    listener.onError(verification.getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<IdResponse> call, Throwable t) {
                listener.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<IdResponse> call, Response<IdResponse> current) {
                // Only 400 gets body-level handling; every other non-success code, for example
                // 500, goes straight to onError with the handler's message.
                if (current.code() == 400) {
                    handleVerificationResponse(current);
                } else {
                    listener.onError(errorMapper.getErrorMessage(current));
                }
            }

            @Override
            protected void onSuccess(Call<IdResponse> call, Response<IdResponse> current) {
                // A null body, for example from an empty 2xx reply, still reports success, but the
                // VerifySubmitId holds a null id.
                IdResponse response = current.body();
                String id = response != null ? response.getId() : null;

                listener.onSuccess(new VerifySubmitId(id));
            }
        });
    }


    @Override
    public void fetchVerifikasiStatus(final VerifikasiIdListener listener) {
        // Fetches the current profile with no arguments. Unlike the other calls, it routes a 400
        // to onBadRequest rather than decoding the body.
        resolveApi(tag).getProfile().enqueue(new ResponseCallback<GetVerifikasiId>() {
            @Override
            public void onFailure(Call<GetVerifikasiId> call, Throwable t) {
                listener.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<GetVerifikasiId> call, Response<GetVerifikasiId> current) {
                int code = current.code();

                // The message is computed once for both branches, so a 400 and any other code get
                // the same text and differ only in which listener method receives it.
                String errorMessage = errorMapper.getErrorMessage(current);

                if (code == 400) {
                    listener.onBadRequest(errorMessage);
                } else {
                    listener.onError(errorMessage);
                }
            }

            @Override
            protected void onSuccess(Call<GetVerifikasiId> call, Response<GetVerifikasiId> current) {
                listener.onSuccess(current.body());
            }
        });
    }

    @Override
    public void submitMigration(AccountMoveRequest request, final MigrasiSubmitListener listener) {
        // Mirrors submitVerification against postProfileUpdate, but a 400 reply with isNikVerified
        // true maps to onSubmitted instead of onVerified.
        resolveApi(tag).postProfileUpdate(request).enqueue(new ResponseCallback<IdResponse>() {

            private void handleMigrationResponse(Response<IdResponse> current) {
                VerificationResponse verification = parseErrorBody(current);
                Boolean isVerified = verification.getIsNikVerified();
                if (isVerified != null && isVerified) {
                    // On this branch, the error message text from the 400 body is passed to
                    // onSubmitted rather than onError.
                    listener.onSubmitted(verification.getErrorMessage());
                } else {
                    listener.onError(verification.getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<IdResponse> call, Throwable t) {
                listener.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<IdResponse> call, Response<IdResponse> current) {
                if (current.code() == 400) {
                    handleMigrationResponse(current);
                } else {
                    listener.onError(errorMapper.getErrorMessage(current));
                }
            }

            @Override
            protected void onSuccess(Call<IdResponse> call, Response<IdResponse> current) {
                IdResponse response = current.body();
                String id = response != null ? response.getId() : null;

                listener.onSuccess(new MigrasiSubmitId(id));
            }
        });
    }

    @Override
    public void fetchVerifikasi(String nik, final Callback<GetVerifikasiId> listener) {
        resolveApi(tag).getProfileById(nik).enqueue(new ResponseCallback<GetVerifikasiId>() {
            @Override
            public void onFailure(Call<GetVerifikasiId> call, Throwable t) {
                listener.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<GetVerifikasiId> call, Response<GetVerifikasiId> current) {
                // A 400 is decoded only for its message and isNikVerified is never inspected, so
                // every error path here ends in onError.
                if (current.code() == 400) {
                    VerificationResponse verification = parseErrorBody(current);
                    listener.onError(verification.getErrorMessage());
                } else {
                    listener.onError(errorMapper.getErrorMessage(current));
                }
            }

            @Override
            protected void onSuccess(Call<GetVerifikasiId> call, Response<GetVerifikasiId> current) {
                listener.onSuccess(current.body());
            }
        });
    }


}
