/*
 * Fetches the verification profile through ProfileService and reports it to a
 * VerificationCallback. An HTTP 400 response is reported through onBadRequest, with no message, so
 * callers can handle it as its own case. Other error responses and network failures become
 * messages from the ApiErrorHandler. The service is always built with ApiClient.createService,
 * whatever the login state.
 */
package app.dorrabex.remote;

import android.app.Application;

import java.util.Collections;

import account.storage.AppPreferences;

import api.ProfileService;

import api2.ApiClient;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGetVerifikasiId;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VerificationRemoteSource implements ConfigRepository {

    private final String apiTarget = "dorrabex";
    private final Application application;
    private final ApiErrorHandler errorMapper;
    private AppPreferences sessionManager;

    public VerificationRemoteSource(Application application) {
        this.application = application;
        this.sessionManager = AppPreferences.create(application);
        this.errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * A new service is built on every checkVerification call.
     */
    private ProfileService createService() {
        return ApiClient.createService(application, ProfileService.class);
    }


    @Override
    public void checkVerification(VerificationCallback callback) {

        ProfileService service = createService();

        service.getProfile("application/json").enqueue(new ResponseCallback<DorraBexGetVerifikasiId>() {
            @Override
            protected void onSuccess(Call<DorraBexGetVerifikasiId> call, Response<DorraBexGetVerifikasiId> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<DorraBexGetVerifikasiId> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<DorraBexGetVerifikasiId> call, Response<DorraBexGetVerifikasiId> response) {
                // A 400 calls onBadRequest and returns, so onError is not called for it. A 500,
                // for example, falls through to onError with the mapped message.
                if (response.code() == 400) {
                    callback.onBadRequest();
                    return;
                }
                callback.onError(errorMapper.getErrorMessage(response));
            }
        });
    }
}
