/*
 * Declares Retrofit GET calls for the transit service: metadata, halte records near a latitude and
 * longitude, a journey by rute_trip_id, one halte by id, and a text search. Each returns an
 * unexecuted Call that the caller must enqueue or execute.
 */
package mik.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import model.NearbyHalteResponse;
import model.HalteDetailResponse;
import model.JourneyResponse;
import model.RouteResponse;
import model.TransportInfo;

import retrofit2.Call;

public interface MikApi{
    @GET("meta/mik")
    Call<TransportInfo> getMeta();


    @GET("mik/halte-nearby")
    Call<NearbyHalteResponse> getHalteNearby(@Query("latitude") double latitude,
                                             @Query("longitude") double longitude);

    @GET("mik/journey")
    Call<JourneyResponse> getJourney(@Query("rute_trip_id") String ruteId);

    @GET("mik/halte")
    Call<HalteDetailResponse> getHalte(@Query("halte_id") String halteId);

    @GET("mik/search")
    Call<RouteResponse> searchHalte(@Query("search") String search);
}
