/*
 * Asks the server about updates for the given version and forwards the outcome to an
 * InteractorListener. The request is queued asynchronously without any session token. A successful
 * HTTP response yields the unwrapped data, a failed status yields the decoded server message, and
 * a transport failure yields a message built from the exception. Each call reaches exactly one
 * listener method.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkService;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.model.CheckUpdate;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class CheckUpdateInteractorImpl implements CheckUpdateInteractor {
    private Application application;
    private ErrorResponseDecoder decoder;

    public CheckUpdateInteractorImpl(Application application) {
        this.application = application;
        // An empty map gives the decoder no per-status custom messages, so it falls back to its
        // default texts.
        this.decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void checkUpdate(String version, final InteractorListener<CheckUpdate> listener) {
        // Builds a fresh service on each check, without a session token, so it also works while
        // nobody is logged in.
        NetworkService service = NetworkServiceFactory.createServiceNoToken(application, NetworkService.class);
        service.checkUpdate(version).enqueue(new SimpleCallback<ServiceResponse<CheckUpdate>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<CheckUpdate>> call, Response<ServiceResponse<CheckUpdate>> response) {
                // Passes along only the payload inside the ServiceResponse envelope; a null body
                // here would throw inside the callback.
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<CheckUpdate>> call, Response<ServiceResponse<CheckUpdate>> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<CheckUpdate>> call, Throwable throwable) {
                listener.onError(decoder.getMessageFromRetrofitException(throwable));
            }
        });
    }
}
