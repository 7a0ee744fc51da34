package api3;

import h10.f_2;
import h10.s_2;
import h10.t_2;

import geo.CategoriesResponse;
import geo.FeatureCollection;
import geo.PlaceResponse;

import retrofit2.Call;

/**
 * Retrofit service for map points, report detail and categories; each method returns a Call that
 * sends nothing until it is executed or enqueued.
 */
public interface ReportApi {

    // =========================
    // MAP POINTS
    // =========================
    @f_2("points")
    Call<FeatureCollection> getMapPoints(
            @t_2("maps_id") String mapsId,
            @t_2("poi") String poi
    );

    // =========================
    // DETAIL
    // =========================
    @f_2("detail/{id}")
    Call<PlaceResponse> getReportDetail(@s_2("id") String id);

    // =========================
    // CATEGORIES
    // =========================
    @f_2("categories")
    Call<CategoriesResponse> listCategories();

}
