/*
 * Loads and saves notification settings through AccountService. Both methods follow the same
 * pattern: build a service with createNetworkService, enqueue one call, and on success pass the
 * ServiceResponse data to the listener. Failed responses and transport errors become onError
 * messages from the shared ErrorResponseDecoder.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.apiservice.AccountService;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigValue;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileComponentNotificationInteractorImpl implements ProfileComponentNotificationInteractor {
    private Application application;
    /**
     * Converts failed HTTP responses and exceptions into the messages passed to onError; built
     * once with an empty map.
     */
    private ErrorResponseDecoder errorDecoder;

    public ProfileComponentNotificationInteractorImpl(Application application) {
        this.application = application;
        errorDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getNotificationConfig(final InteractorListener<List<ConfigItem>> listener) {
        AccountService service = createNetworkService();

        // Requests only the "notification" group of configuration items; the listener receives the
        // list from the wrapper's data field.
        service.getConfigList("notification").enqueue(new SimpleCallback<ServiceResponse<List<ConfigItem>>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<List<ConfigItem>>> call, Response<ServiceResponse<List<ConfigItem>>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<List<ConfigItem>>> call, Response<ServiceResponse<List<ConfigItem>>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<List<ConfigItem>>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void saveNotificationConfig(ConfigValue value, final InteractorListener<ConfigItem> listener) {
        AccountService service = createNetworkService();

        // The value's own id is passed separately to select which setting is saved, so it has to
        // be set on the ConfigValue before this call.
        service.saveConfigValue(value.getId(), value).enqueue(new SimpleCallback<ServiceResponse<ConfigItem>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<ConfigItem>> call, Response<ServiceResponse<ConfigItem>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<ConfigItem>> call, Response<ServiceResponse<ConfigItem>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<ConfigItem>> call, Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Uses createAutoRefreshService, whereas LoginInteractorImpl builds its services with
     * createServiceNoToken; every request here gets a new service instance.
     */
    private AccountService createNetworkService() {
        return NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);
    }
}
