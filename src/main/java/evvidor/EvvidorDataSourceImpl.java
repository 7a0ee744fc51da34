/*
 * Fetches resident data for a NIK through a Retrofit EvvidorApi call and turns the outcome into
 * the shared Callback. Successful responses pass the body's data to onSuccess. Error responses and
 * transport failures become ApiErrorHandler messages passed to onError.
 */
package evvidor;

import android.app.Application;

import app.calviza.api.ApiServiceFactory;
import app.service.Callback;

import auth2.AccountService;

import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.model.EvvidorResponse;

import java.util.Collections;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import evvidor.api.EvvidorApi;
import dortelix.DortelixResidentData;

public class EvvidorDataSourceImpl implements EvvidorDataSource {

    private final Application application;

    private final AccountService client;
    private final ApiErrorHandler errorHandler;

    public EvvidorDataSourceImpl(Application application) {
        this.application = application;

        this.client = new AccountService(application);
        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    @Override
    public void fetchEvvidor(String nik, Callback<DortelixResidentData> callback) {
        // A new EvvidorApi service is created on every fetch.
        EvvidorApi service = getService();
        Call<EvvidorResponse> call = service.getEvvidorDetail(nik);

        // enqueue runs the call asynchronously, and each of the three outcome paths ends in
        // exactly one callback call.
        call.enqueue(new ResponseCallback<EvvidorResponse>() {
            @Override
            protected void onSuccess(Call<EvvidorResponse> call, Response<EvvidorResponse> response) {
                EvvidorResponse data = response.body();
                // Only the inner data object of the body is handed on, not the response wrapper.
                callback.onSuccess(data.getData());
            }

            @Override
            protected void onError(Call<EvvidorResponse> call, Response<EvvidorResponse> response) {
                // The message is taken from the error response through ApiErrorHandler.
                String errorMessage = errorHandler.getErrorMessage(response);
                callback.onError(errorMessage);
            }

            @Override
            public void onFailure(Call<EvvidorResponse> call, Throwable throwable) {
                // Retrofit reports network or processing failures here, so the message is derived
                // from the throwable instead of a response.
                String errorMessage = errorHandler.getThrowableMessage(throwable);
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Protected so that a subclass can return a different EvvidorApi.
     */
    protected EvvidorApi getService() {
        return ApiServiceFactory.createService(application, EvvidorApi.class);
    }
}
