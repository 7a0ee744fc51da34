/*
 * Retrofit endpoint that fetches all current readings with one GET relative to the base URL.
 */
package id.go.evrazo.smartcity.jaki.ispu.apiservice;

import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IspuService {

    @GET("evdaria")
    Call<IspuResponse> getList();
}
