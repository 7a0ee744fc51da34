/*
 * Declares a Retrofit POST to the request-agd endpoint that sends an ambulance request draft and
 * returns the created request inside a ServiceResponse.
 */
package app.agd;

import retrofit2.http.Body;
import retrofit2.http.POST;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import app.ambulance.AmbulanceRequest;
import app.ambulance.AmbulanceRequestDraft;

import retrofit2.Call;

public interface AgdService {

    @POST("request-agd")
    Call<ServiceResponse<AmbulanceRequest>> requestAgd(@Body AmbulanceRequestDraft draft);
}
