/*
 * Fetches the registration record from the public API profile endpoint with Retrofit and turns
 * each outcome into a callback call. Network failures are converted with getThrowableMessage.
 * Responses that ResponseCallback routes to onError are converted with getErrorMessage. Those it
 * routes to onSuccess hand their body to the caller.
 */
package repository;

import android.app.Application;

import model.verification.RegistrationRecord;

import app.service.Callback;

import network.ErrorMessages;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import app.calviza.api.PublicApi;

import api2.ApiClient;

public class DataRepositoryImpl implements DataRepository {

    private final Application application;
    private final ErrorMessages errorMapper;

    public DataRepositoryImpl(Application application) {
        this.application = application;
        errorMapper = new ErrorMessages(application);
    }

    @Override
    public void load(Callback<RegistrationRecord> callback) {
        PublicApi service = getService();
        // A service is created on each load and the call is enqueued, so load returns before any
        // callback runs.
        Call<RegistrationRecord> call = service.getProfile();
        call.enqueue(new ResponseCallback<RegistrationRecord>() {
            @Override
            public void onFailure(Call<RegistrationRecord> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<RegistrationRecord> call, Response<RegistrationRecord> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<RegistrationRecord> call, Response<RegistrationRecord> response) {
                // Retrofit's body() can be null for an empty successful response, and it is passed
                // on as is.
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Subclasses can override this to supply a different PublicApi implementation.
     */
    protected PublicApi getService() {
        return ApiClient.createService(application, PublicApi.class);
    }
}
