package mik.api;

import h10.f_2;
import h10.t_2;

import model.NearbyHalteResponse;
import model.HalteDetailResponse;
import model.JourneyResponse;
import model.RouteResponse;
import model.TransportInfo;

import retrofit2.Call;

/**
 * Each method returns a Retrofit Call, which performs no request until it is executed or enqueued.
 */
public interface MikApi{
    @f_2("meta/mik")
    Call<TransportInfo> getMeta();


    @f_2("mik/halte-nearby")
    Call<NearbyHalteResponse> getHalteNearby(@t_2("latitude") double latitude,
                                             @t_2("longitude") double longitude);

    /**
     * The request key is rute_trip_id; the Java parameter name does not matter.
     */
    @f_2("mik/journey")
    Call<JourneyResponse> getJourney(@t_2("rute_trip_id") String ruteId);

    @f_2("mik/halte")
    Call<HalteDetailResponse> getHalte(@t_2("halte_id") String halteId);

    @f_2("mik/search")
    Call<RouteResponse> searchHalte(@t_2("search") String search);
}
