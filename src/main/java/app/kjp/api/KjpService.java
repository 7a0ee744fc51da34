/*
 * Retrofit declarations for four GET endpoints: a list and a per-year, per-stage detail, each in a
 * plain form and a family form under kjp/keluarga. The family forms also send nik, kk and nama as
 * query parameters. Year and stage fill the path segments. List calls return CalvizaListResponse
 * and detail calls return CalvizaDetailResponse.
 */
package app.kjp.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import app.calviza.response2.CalvizaDetailResponse;
import app.calviza.response2.CalvizaListResponse;

public interface KjpService {
    @GET("kjp")
    Call<CalvizaListResponse> fetchKjp();

    @GET("kjp/detail/{year}/{stage}")
    Call<CalvizaDetailResponse> fetchKjpDetail(@Path(value = "year") String year,
                                              @Path("stage") String stage);

    @GET("kjp/keluarga/detail/{year}/{stage}")
    Call<CalvizaDetailResponse> fetchFamilyKjpDetail(@Path(value = "year") String year,
                                                    @Path("stage") String stage,
                                                    @Query("nik") String nik,
                                                    @Query("kk") String kk,
                                                    @Query("nama") String nama);

    @GET("kjp/keluarga")
    Call<CalvizaListResponse> fetchFamilyKjp(@Query("nik") String nik,
                                            @Query("kk") String kk,
                                            @Query("nama") String nama);
}
