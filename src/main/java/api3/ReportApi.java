/*
 * Declares Retrofit endpoints for map points, one report detail by id and the category list. Each
 * method returns a Call that sends nothing until it is executed or enqueued, and the paths resolve
 * against the client's base URL.
 */
package api3;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import geo.CategoriesResponse;
import geo.FeatureCollection;
import geo.PlaceResponse;

import retrofit2.Call;

public interface ReportApi {

    // =========================
    // MAP POINTS
    // =========================
    @GET("points")
    Call<FeatureCollection> getMapPoints(
            @Query("maps_id") String mapsId,
            @Query("poi") String poi
    );

    // =========================
    // DETAIL
    // =========================
    @GET("detail/{id}")
    Call<PlaceResponse> getReportDetail(@Path("id") String id);

    // =========================
    // CATEGORIES
    // =========================
    @GET("categories")
    Call<CategoriesResponse> listCategories();

}
