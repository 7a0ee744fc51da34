/*
 * Declares Retrofit endpoints under the kjmu path. getKjmu and getFamily return a
 * FamilyListResponse, and getDetail and getFamilyDetail return a ProfileResponse for a year and
 * stage placed into the URL path. The family calls add nik, kk and nama as query parameters.
 */
package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import profile.FamilyListResponse;
import profile.ProfileResponse;

public interface KjmuApi {

    @GET("kjmu/detail/{year}/{stage}")
    Call<ProfileResponse> getDetail(
            @Path("year") String year,
            @Path("stage") String stage);

    @GET("kjmu")
    Call<FamilyListResponse> getKjmu();

    @GET("kjmu/keluarga/detail/{year}/{stage}")
    Call<ProfileResponse> getFamilyDetail(
            @Path("year") String year,
            @Path("stage") String stage,
            @Query("nik") String nik,
            @Query("kk") String kk,
            @Query("nama") String nama
    );

    @GET("kjmu/keluarga")
    Call<FamilyListResponse> getFamily(
            @Query("nik") String nik,
            @Query("kk") String kk,
            @Query("nama") String nama
    );
}
