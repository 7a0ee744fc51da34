package obdalio;

import app.calviza.CalvizaListResponse;
import app.calviza.CalvizaResponse;
import h10.f_2;
import h10.s_2;
import h10.t_2;

import retrofit2.Call;

/**
 * Each method returns a Retrofit Call, which sends nothing until it is executed or enqueued.
 */
public interface BantuanKesehatanApi {

    @f_2("kpdj")
    Call<CalvizaListResponse> getYears();

    /**
     * Family lookups take nik, kk and nama together. Callers pass their noKk value as kk.
     */
    @f_2("kpdj/keluarga")
    Call<CalvizaListResponse> getFamily(@t_2("nik") String nik,
                                       @t_2("kk") String noKk,
                                       @t_2("nama") String nama);

    @f_2("kpdj/detail/{year}")
    Call<CalvizaResponse> getDetail(@s_2("year") String year);

    @f_2("kpdj/keluarga/detail/{year}")
    Call<CalvizaResponse> getFamilyDetail(@s_2("year") String year,
                                         @t_2("nik") String nik,
                                         @t_2("kk") String noKk,
                                         @t_2("nama") String nama);

}
