/*
 * Carries out group lookups by building an auto-refresh Retrofit service per call and enqueuing
 * the request. Each request ends in exactly one listener call: a success delivers the unwrapped
 * data, and an HTTP error or transport failure is turned into a message by the shared
 * ErrorResponseDecoder. The Application is kept only to build services and the decoder.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.apiservice.AccountService;
import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.event.apiservice.EventService;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.rest.EventListResponse;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class GroupInteractorImpl implements GroupInteractor {

    private static final Logger logger = LoggerFactory.getLogger(GroupInteractorImpl.class);

    private Application application;
    private ErrorResponseDecoder errorDecoder;

    public GroupInteractorImpl(Application application) {
        this.application = application;
        // The decoder is built once here, with an empty map as its second argument, and shared by
        // both methods for all error messages.
        this.errorDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getEventList(String groupId, String cursor, int limit, ListInteractorListener<Event> listener) {
        // A fresh service is created on every call rather than cached in a field.
        EventService service =
                NetworkServiceFactory.createAutoRefreshService(application, EventService.class);
        // Arguments go in a different order from this method's signature: cursor, limit, then
        // groupId. The three remaining EventService parameters are passed as null.
        service.getEventList(cursor, limit, groupId, null, null, null)
                .enqueue(new SimpleCallback<EventListResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<EventListResponse> call,
                                                         Response<EventListResponse> response) {
                        EventListResponse body = response.body();
                        // Passes the page's events together with the server's next cursor, which
                        // the caller sends back as cursor to fetch the following page.
                        listener.onSuccess(body.getData(), body.getMeta().getCursor().getNext());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<EventListResponse> call,
                                                        Response<EventListResponse> response) {
                        // An HTTP error response is decoded into a message from its body by the
                        // shared decoder.
                        listener.onError(errorDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<EventListResponse> call, Throwable e) {
                        // A network or conversion failure arrives as a Throwable and is decoded by
                        // a separate decoder method; either way the listener gets onError, never
                        // onSuccess.
                        listener.onError(errorDecoder.getMessageFromRetrofitException(e));
                    }
                });
    }

    @Override
    public void getGroupProfile(String id, InteractorListener<Group> listener) {
        // Uses the same auto-refresh factory as getEventList, but for AccountService.
        AccountService service =
                NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);
        service.getGroupProfile(id).enqueue(new SimpleCallback<ServiceResponse<Group>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Group>> call,
                                                 Response<ServiceResponse<Group>> response) {
                ServiceResponse<Group> body = response.body();
                // Only the data field of the ServiceResponse wrapper reaches the listener.
                listener.onSuccess(body.getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Group>> call,
                                                Response<ServiceResponse<Group>> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Group>> call, Throwable e) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(e));
            }
        });
    }
}
