/*
 * Declares three Retrofit GET endpoints, each returning a Call that does nothing until it is
 * executed or enqueued; only fetchHotspots takes an argument, sent as the poi query parameter.
 */
package hotspot.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

import app.geojson.RewardList;
import app.geojson.FeatureCollection;
import app.geojson.PointResponse;

public interface HotspotApi {
    @GET("hotspots/overview")
    Call<PointResponse> fetchHotspotOverview();
    @GET("hotspot-sources")
    Call<RewardList> fetchHotspotSources();
    @GET("hotspots")
    Call<FeatureCollection> fetchHotspots(@Query("poi") String poi);
}
