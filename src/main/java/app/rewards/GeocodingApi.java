/*
 * Declares one Retrofit search call that returns an array of PlaceSearchResult.
 */
package app.rewards;

import tax.PlaceSearchResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface GeocodingApi {

    /**
     * The fixed query parameters format=json and bounded=1 sit in the path, and Retrofit appends
     * q, viewbox and limit after them. The User-Agent header is sent with every call.
     */
    @GET("search?format=json&bounded=1")
    @Headers("User-Agent: PointsClient")
    Call<PlaceSearchResult[]> searchLocation(@Query("q") String q,
                                             @Query("viewbox") String viewbox,
                                             @Query("limit") int limit);
}
