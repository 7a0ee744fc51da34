/*
 * Declares the Retrofit endpoint: a GET to the relative path emergency-contacts whose body is a
 * list response of contact items, returned as a Call that has not been started.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ContactApiService {
    @GET("emergency-contacts")
    Call<ServiceListResponse<ContactItem>> getEmergencyContactList();
}
