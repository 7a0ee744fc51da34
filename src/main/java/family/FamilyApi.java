/*
 * Retrofit endpoint declarations for family records. They cover a family list, a yearly detail, a
 * search by nik, kk and nama, and a yearly detail for the searched family. Paths are relative to
 * the base URL of the Retrofit instance that creates this interface.
 */
package family;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.calviza.response.CalvizaListResponse;
import app.calviza.response.CalvizaProfileResponse;

public interface FamilyApi {
    @GET("klj")
    Call<CalvizaListResponse> getFamilyList();

    @GET("klj/detail/{year}")
    Call<CalvizaProfileResponse>
    getYearlyDetail(@Path("year") String year);

    @GET("klj/keluarga")
    Call<CalvizaListResponse>
    searchFamily(@Query("nik") String nik,
                 @Query("kk") String kk,
                 @Query("nama") String name);

    @GET("klj/keluarga/detail/{year}")
    Call<CalvizaProfileResponse>
    getFamilyDetailForYear(@Path("year") String year,
                           @Query("nik") String nik,
                           @Query("kk") String kk,
                           @Query("nama") String name);
}
