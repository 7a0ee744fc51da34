/*
 * Fetches the emergency contacts with a service built by createAutoRefreshService. Each of the
 * three outcomes turns into one callback call: the data on an HTTP success, a decoded message on
 * an HTTP error, and a message from the exception when the call itself fails.
 */
package repository;

import android.app.Application;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.emergencycontact.apiservice.ContactApiService;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the emergency contacts from the contact service.
 */
public class ItemRepositoryImpl implements ItemRepository {

    private final Application application;
    private final ErrorResponseDecoder decoder;

    public ItemRepositoryImpl(Application application) {
        this.application = application;
        this.decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void loadItems(final Callback<List<ContactItem>> callback) {
        // A new service is built on every load; nothing is kept between calls.
        ContactApiService service = NetworkServiceFactory.createAutoRefreshService(application, ContactApiService.class);
        service.getEmergencyContactList().enqueue(new SimpleCallback<ServiceListResponse<ContactItem>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<ContactItem>> call,
                                                 Response<ServiceListResponse<ContactItem>> response) {
                // A missing data field becomes an empty list, so a successful response never hands
                // null to the callback.
                List<ContactItem> data = response.body().getData();
                callback.onSuccess(data != null ? data : new ArrayList<>());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<ContactItem>> call,
                                                Response<ServiceListResponse<ContactItem>> response) {
                callback.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceListResponse<ContactItem>> call, Throwable t) {
                // Exceptions thrown while sending the call or reading its response arrive here,
                // not in onHttpResponseFailed, and the decoder turns them into text.
                callback.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
