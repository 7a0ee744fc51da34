package repository;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The aid program lists. The category is "sosial", "kesehatan" or "pendidikan".
 */
public interface CalvizaApi {

    @GET("program/{kategori}")
    Call<ServiceListResponse<CalvizaItem>> getPrograms(@Path("kategori") String category);

    @GET("program/{kategori}/keluarga")
    Call<ServiceListResponse<CalvizaItem>> getFamilyPrograms(@Path("kategori") String category,
                                                             @Query("nik") String nik,
                                                             @Query("kk") String kk,
                                                             @Query("nama") String name);
}
