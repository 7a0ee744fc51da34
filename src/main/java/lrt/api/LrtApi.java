/*
 * Retrofit interface for light-rail requests; each method returns an unexecuted Call, so nothing
 * is sent until the caller executes or enqueues it.
 */
package lrt.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

import app.timetable.JourneyResponse;
import app.timetable.ScheduleResponse;
import app.timetable.StationInfo;
import app.timetable.StationResponse;

public interface LrtApi {

    @GET("lrt/journey")
    Call<JourneyResponse> getJourney(@Query("train_id") String trainId);

    @GET("lrt/station")
    Call<StationResponse> searchStations(@Query("search") String query);

    /**
     * journey_detail=false is fixed in the URL, so only the station code varies per call.
     */
    @GET("lrt/schedule?journey_detail=false")
    Call<ScheduleResponse> getSchedule(@Query("station_code_afc") String stationCode);

    @GET("lrt/station")
    Call<StationResponse> getStations();

    @GET("meta/lrt")
    Call<StationInfo> getMetadata();
}
