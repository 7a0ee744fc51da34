/*
 * Implements VersionService by calling VersionApi through a public service and unwrapping the
 * DataHolder body into an UpdateCheck. Network failures and error responses both reach the
 * callback's onError, as text produced by the ApiErrorHandler. The caller's thread is not blocked,
 * because the request is enqueued.
 */
package app.service;

import android.app.Application;

import app.api.VersionApi;
import app.model.UpdateCheck;

import holder.DataHolder;

import java.util.Collections;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class VersionRepository implements VersionService {

    private Application application;
    private ApiErrorHandler apiClient;

    public VersionRepository(Application application) {
        this.application = application;
        this.apiClient = new ApiErrorHandler(application, Collections.emptyMap());
    }

    @Override
    public void getVersion(String version, Callback<UpdateCheck> callback) {
        ServiceFactory.createPublicService(application, VersionApi.class)
                .getVersion(version)
                .enqueue(new ResponseCallback<DataHolder>() {
                    @Override
                    public void onFailure(Call<DataHolder> call, Throwable throwable) {
                        callback.onError(apiClient.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<DataHolder> call, Response<DataHolder> response) {
                        callback.onError(apiClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<DataHolder> call, Response<DataHolder> response) {
                        callback.onSuccess(response.body().getData());
                    }
                });
    }
}
