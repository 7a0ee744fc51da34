package hotspot.api;

import h10.f_2;
import h10.t_2;

import retrofit2.Call;

import app.geojson.RewardList;
import app.geojson.FeatureCollection;
import app.geojson.PointResponse;

/**
 * Each method returns a Retrofit Call that runs only once; clone it to retry the same request.
 */
public interface HotspotApi {
    @f_2("hotspots/overview")
    Call<PointResponse> fetchHotspotOverview();
    @f_2("hotspot-sources")
    Call<RewardList> fetchHotspotSources();
    @f_2("hotspots")
    Call<FeatureCollection> fetchHotspots(@t_2("poi") String poi);
}
