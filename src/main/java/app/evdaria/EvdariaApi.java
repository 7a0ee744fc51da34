/*
 * Retrofit service with one GET to the relative path evdaria, returning air-quality data.
 */
package app.evdaria;

import app.ispu.model.AirQualityResponse;

import retrofit2.http.GET;

import retrofit2.Call;

public interface EvdariaApi {

    @GET("evdaria")
    Call<AirQualityResponse> loadEvdaria();
}
