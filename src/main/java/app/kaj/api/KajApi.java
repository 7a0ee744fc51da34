package app.kaj.api;

import h10.f_2;
import h10.s_2;
import h10.t_2;

import retrofit2.Call;

import app.response.RecipientListResponse;
import app.response.RecipientResponse;

/**
 * Each method returns a Retrofit Call that the caller must execute or enqueue.
 */
public interface KajApi {

    @f_2("kaj")
    Call<RecipientListResponse> fetchKaj() ;

    @f_2("kaj/keluarga")
    Call<RecipientListResponse> fetchFamily(@t_2("nik") String nik, @t_2("kk") String kk, @t_2("nama") String name);

    @f_2("kaj/detail/{year}")
    Call<RecipientResponse> fetchKajDetail(@s_2("year") String year) ;

    /**
     * The year argument fills the {year} path segment.
     */
    @f_2("kaj/keluarga/detail/{year}")
    Call<RecipientResponse> fetchFamilyDetail(@s_2("year") String year, @t_2("nik") String nik, @t_2("kk") String kk, @t_2("nama") String name) ;

}
