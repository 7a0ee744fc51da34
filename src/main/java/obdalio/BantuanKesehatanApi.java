/*
 * Retrofit declarations for the kpdj endpoints: a year list and a per-year detail for the caller,
 * and the same pair for a family member identified by the nik, kk and nama query parameters. List
 * calls return CalvizaListResponse, detail calls return CalvizaResponse, and the year goes into
 * the path.
 */
package obdalio;

import app.calviza.CalvizaListResponse;
import app.calviza.CalvizaResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

public interface BantuanKesehatanApi {

    @GET("kpdj")
    Call<CalvizaListResponse> getYears();

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("kpdj/keluarga")
    Call<CalvizaListResponse> getFamily(@Query("nik") String nik,
                                       @Query("kk") String noKk,
                                       @Query("nama") String nama);

    @GET("kpdj/detail/{year}")
    Call<CalvizaResponse> getDetail(@Path("year") String year);

    @GET("kpdj/keluarga/detail/{year}")
    Call<CalvizaResponse> getFamilyDetail(@Path("year") String year,
                                         @Query("nik") String nik,
                                         @Query("kk") String noKk,
                                         @Query("nama") String nama);

}
