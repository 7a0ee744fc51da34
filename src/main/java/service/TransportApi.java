/*
 * Declares six GET calls: trip metadata, stops near a coordinate, a search, one stop's detail, one
 * stop's arrival estimate for a route, and one route's detail.
 */
package service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import app.api.model.EstimationResponse;
import app.api.model.HalteRouteResponse;
import app.api.model.NearbyHalteResponse;
import app.api.model.RouteDetailResponse;
import app.api.model.RouteInfoResponse;
import app.api.model.TripDetail;

/**
 * TransJakarta endpoints, under the transport API's base path. Each method returns a Retrofit Call,
 * which performs no request until it is executed or enqueued.
 */
public interface TransportApi {
    @GET("meta/tj")
    Call<TripDetail> getTripDetail();

    /**
     * Retrofit turns each double into a query value with its default string conversion.
     */
    @GET("tj/halte-nearby")
    Call<NearbyHalteResponse> getNearbyHaltes(@Query("latitude") double latitude,
                                              @Query("longitude") double longitude);

    @GET("tj/search")
    Call<HalteRouteResponse> getHalteRoutes(@Query("search") String search);

    @GET("tj/halte")
    Call<RouteInfoResponse> getStopDetail(@Query("halte_id") String halteId);

    /**
     * Both queries are needed to pick a stop and a route. A null argument makes Retrofit leave
     * that query out of the request.
     */
    @GET("tj/estimation")
    Call<EstimationResponse> getStopEstimation(@Query("halte_id") String halteId,
                                               @Query("rute_name") String routeName);

    @GET("tj/journey")
    Call<RouteDetailResponse> getRouteDetail(@Query("brcode") String brCode,
                                             @Query("name") String routeName);
}
