/*
 * Retrofit interface for the MRT endpoints, resolved against whatever base URL the Retrofit
 * builder supplies. Each method returns an unexecuted Call, which the caller must execute or
 * enqueue. Two methods share the station endpoint and differ only in which query parameter they
 * send.
 */
package app.mrt.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import train.schedule.model.JourneyResponse;
import train.schedule.model.ScheduleResponse;
import train.schedule.model.StationInfo;
import train.schedule.model.StationListResponse;

import retrofit2.Call;

public interface MrtApiService {
    @GET("mrt/journey")
    Call<JourneyResponse> getJourney(@Query("train_id") String trainId);

    @GET("mrt/station")
    Call<StationListResponse> getStationsByDirection(@Query("up_down") String direction);

    @GET("mrt/station")
    Call<StationListResponse> searchStations(@Query("search") String query);

    /**
     * The fixed journey_detail=false stays in the path, and Retrofit appends station_id after it.
     */
    @GET("mrt/schedule?journey_detail=false")
    Call<ScheduleResponse> getSchedule(@Query("station_id") String stationId);

    @GET("meta/mrt")
    Call<StationInfo> getMeta();
}
