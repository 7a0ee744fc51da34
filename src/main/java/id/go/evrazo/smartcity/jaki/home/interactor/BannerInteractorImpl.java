/*
 * Loads banners by building a HomeApiService through NetworkServiceFactory and enqueuing its
 * banner call. Each outcome goes to the caller's ListInteractorListener: the data list on success,
 * or a message from the shared ErrorResponseDecoder after an HTTP error or a failed request. The
 * call is asynchronous, so getBanner returns before the listener fires.
 */
package id.go.evrazo.smartcity.jaki.home.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.home.apiservice.HomeApiService;
import id.go.evrazo.smartcity.jaki.home.model.BannerItem;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class BannerInteractorImpl implements BannerInteractor {

    private Application application;
    private ErrorResponseDecoder responseDecoder;

    public BannerInteractorImpl(Application application) {
        this.application = application;
        // The decoder is built once, with an empty map, and reused for every error this interactor
        // reports.
        this.responseDecoder = new ErrorResponseDecoder(
                application, Collections.emptyMap());
    }

    @Override
    public void getBanner(ListInteractorListener<BannerItem> listener) {
        Call<ServiceListResponse<BannerItem>> call = createService().getBanner();
        call.enqueue(new SimpleCallback<ServiceListResponse<BannerItem>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<BannerItem>> call, Response<ServiceListResponse<BannerItem>> response) {
               // The success message argument is always null here; only the data list from the
               // body is passed on.
               listener.onSuccess(response.body().getData(), null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<BannerItem>> call, Response<ServiceListResponse<BannerItem>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceListResponse<BannerItem>> call, Throwable t) {
                // Retrofit reaches this when no usable HTTP response exists, so the message is
                // taken from the throwable rather than from a response body.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    private HomeApiService createService() {
        return NetworkServiceFactory.createAutoRefreshService(application, HomeApiService.class);
    }

}
