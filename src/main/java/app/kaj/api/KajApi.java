/*
 * Retrofit endpoints for the kaj resource: a list and a per-year detail, plus family variants that
 * also send nik, kk and nama as query parameters. The year is put into the URL path. Each method
 * returns a Call that the caller must execute or enqueue.
 */
package app.kaj.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import app.response.RecipientListResponse;
import app.response.RecipientResponse;

public interface KajApi {

    @GET("kaj")
    Call<RecipientListResponse> fetchKaj() ;

    @GET("kaj/keluarga")
    Call<RecipientListResponse> fetchFamily(@Query("nik") String nik, @Query("kk") String kk, @Query("nama") String name);

    @GET("kaj/detail/{year}")
    Call<RecipientResponse> fetchKajDetail(@Path("year") String year) ;

    @GET("kaj/keluarga/detail/{year}")
    Call<RecipientResponse> fetchFamilyDetail(@Path("year") String year, @Query("nik") String nik, @Query("kk") String kk, @Query("nama") String name) ;

}
