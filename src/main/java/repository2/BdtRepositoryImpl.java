/*
 * Implements the repository with asynchronous Retrofit calls and hands each outcome to the
 * caller's Callback after the fetch method has already returned. A Throwable from a failed call
 * and an unsuccessful response both become onError, with a String produced by the shared
 * ApiErrorHandler. A successful response passes its parsed body on. The detail record is read from
 * PublicApi.getProfile, the item list comes from BdtApi, and the two service interfaces come from
 * different factories.
 */
package repository2;

import android.app.Application;

import api2.ApiClient;

import app.calviza.api.ApiServiceFactory;
import app.calviza.api.PublicApi;
import app.bdt.BdtApi;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTResponse;

import java.util.Collections;
import java.util.List;

import model.verification.RegistrationRecord;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class BdtRepositoryImpl implements BdtRepository {
    private String lastQuery;
    private final Application application;
    /**
     * Both fetch methods share this to turn a Throwable or an error Response into the message
     * passed to Callback.onError.
     */
    private final ApiErrorHandler apiClient;

    public BdtRepositoryImpl(Application app) {
        lastQuery = "";
        application = app;
        apiClient = new ApiErrorHandler(application, Collections.emptyMap());
    }

    @Override
    public void fetchDetail(final Callback<RegistrationRecord> cb) {
        getAccountApi().getProfile()
                .enqueue(new ResponseCallback<RegistrationRecord>() {
                    @Override
                    public void onFailure(
                            Call<RegistrationRecord> call,
                            Throwable t
                    ) {
                        // Retrofit reports here when no HTTP response was obtained, for example
                        // after a network error.
                        cb.onError(apiClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(
                            Call<RegistrationRecord> call,
                            Response<RegistrationRecord> response
                    ) {
                        // Reached with an HTTP response that ResponseCallback treats as an error.
                        cb.onError(apiClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(
                            Call<RegistrationRecord> call,
                            Response<RegistrationRecord> response
                    ) {
                        cb.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchItems(String query, final Callback<List<BDTItem>> cb) {
        // The query goes straight to fetchBdt, with no trimming or empty check here.
        getBdtApi().fetchBdt(query)
                .enqueue(new ResponseCallback<BDTResponse>() {
                    @Override
                    public void onFailure(
                            Call<BDTResponse> call,
                            Throwable t
                    ) {
                        cb.onError(apiClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(
                            Call<BDTResponse> call,
                            Response<BDTResponse> response
                    ) {
                        cb.onError(apiClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(
                            Call<BDTResponse> call,
                            Response<BDTResponse> response
                    ) {
                        // Unwraps the BDTResponse envelope, so the caller receives only the list
                        // returned by getData.
                        cb.onSuccess(response.body().getData());
                    }
                });
    }

    /**
     * Protected so a subclass can substitute the service. The service is requested from ApiClient
     * on every fetch.
     */
    protected PublicApi getAccountApi() {
        return ApiClient.createService(application, PublicApi.class);
    }

    protected BdtApi getBdtApi() {
        return ApiServiceFactory.createService(application, BdtApi.class);
    }
}
