/*
 * Declares the Retrofit endpoints of the flood monitoring API. Each method returns a Call that the
 * caller enqueues or executes. The paths are relative, so they resolve against the base URL of the
 * Retrofit instance that builds this interface. The four map layers return raw GeoJSON selected by
 * date, format and hour. The per-flood calls take a flood id in the path and return typed
 * responses.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.GivenItemResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.ImageActivitiesResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.LocationResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.NeededItemResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.RefugeInfoResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.VictimResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PantauBanjirService {

    /**
     * Here the date is a query parameter. The report endpoints below put it in the path instead.
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("floods")
    Call<RawGeoJson> getFloods(@Query("date") String date, @Query("format") String format, @Query("hour") String hour);

    /**
     * Retrofit rejects a null path value, so date must be set for this call and the other report
     * layers.
     */
    @GET("report/pump-houses/{date}")
    Call<RawGeoJson> getPumpHouses(@Path("date") String date, @Query("format") String format, @Query("hour") String hour);

    @GET("report/flood-gates/{date}")
    Call<RawGeoJson> getFloodGates(@Path("date") String date, @Query("format") String format, @Query("hour") String hour);

    @GET("report/observation-posts/{date}")
    Call<RawGeoJson> getObservationPosts(@Path("date") String date, @Query("format") String format, @Query("hour") String hour);

    /**
     * Retrofit URL-encodes path values, so an id containing a slash stays a single path segment.
     */
    @GET("floods/{idFlood}")
    Call<HistoryFloodResponse> getFloodHistory(@Path("idFlood") String idFlood);

    @GET("floods/{id}/activities")
    Call<ImageActivitiesResponse> getImageActivities(@Path("id") String id);

    @GET("floods/{id}/refugees")
    Call<RefugeInfoResponse> getRefugeInfo(@Path("id") String id);

    @GET("floods/{id}/victims")
    Call<VictimResponse> getVictim(@Path("id") String id);

    /**
     * This is the only per-flood call with a query parameter. A null type is left out of the URL.
     */
    @GET("floods/{id}/locations")
    Call<LocationResponse> getDataLocation(@Path("id") String id, @Query("type") String type);

    @GET("floods/{id}/items")
    Call<GivenItemResponse> getDataGivenItem(@Path("id") String id);

    @GET("floods/{id}/needed-items")
    Call<NeededItemResponse> getDataNeededItem(@Path("id") String id);
}
