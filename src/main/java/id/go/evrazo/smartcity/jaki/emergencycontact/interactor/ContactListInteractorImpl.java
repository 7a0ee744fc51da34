/*
 * Fetches the contact list from the server and reports the result through a list listener. Each
 * call builds a fresh API service, enqueues the request asynchronously and routes one of three
 * outcomes. A successful HTTP response hands the body's data to onSuccess. A failed HTTP status
 * and a transport failure are each turned into a message by the shared error decoder and passed to
 * onError.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.emergencycontact.apiservice.ContactApiService;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class ContactListInteractorImpl implements ContactListInteractor {
    private Application application;
    private ErrorResponseDecoder decoder;

    public ContactListInteractorImpl(Application application) {
        this.application = application;
        // The decoder is built with an empty map, so no per-case entries are supplied to it.
        this.decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getContactList(final ListInteractorListener<ContactItem> listener) {
        final ContactApiService service = createService();
        service.getEmergencyContactList().enqueue(new SimpleCallback<ServiceListResponse<ContactItem>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<ContactItem>> call,
                                                 Response<ServiceListResponse<ContactItem>> response) {
                // Only the data list is forwarded; the server message argument is always null
                // here.
                listener.onSuccess(response.body().getData(), null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<ContactItem>> call,
                                                Response<ServiceListResponse<ContactItem>> response) {
                // Reached for responses SimpleCallback classifies as failed; the decoder reads the
                // error response to produce the text for onError.
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceListResponse<ContactItem>> call, Throwable throwable) {
                // Retrofit calls onFailure for transport-level problems such as no connection or a
                // timeout, rather than for an HTTP status.
                listener.onError(decoder.getMessageFromRetrofitException(throwable));
            }
        });
    }

    private ContactApiService createService() {
        // A new service is created for each request by the factory's auto-refresh variant, using
        // the application context.
        return NetworkServiceFactory.createAutoRefreshService(application, ContactApiService.class);
    }
}
