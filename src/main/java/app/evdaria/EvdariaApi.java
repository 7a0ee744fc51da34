package app.evdaria;

import app.ispu.model.AirQualityResponse;

import http.Get;

import retrofit2.Call;

/**
 * Returns an unexecuted Retrofit Call; the caller chooses whether to execute or enqueue it.
 */
public interface EvdariaApi {

    @Get("evdaria")
    Call<AirQualityResponse> loadEvdaria();
}
