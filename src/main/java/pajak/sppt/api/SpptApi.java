package pajak.sppt.api;

import h10.f_2;
import h10.t_2;

import app.pbb2.PbbDetailResponse;
import app.pbb2.PbbListResponse;
import retrofit2.Call;

/**
 * <pre>
 *     GET /cari-sppt?source=jaki
 *     GET /sppt-detail?source=jaki
 * </pre>
 */
public interface SpptApi {

    /**
     * source=jaki is fixed in both paths; only nop and tahun_pajak vary per call.
     */
    @f_2("cari-sppt?source=jaki")
    Call<PbbListResponse> searchSppt(@t_2("nop") String nop);

    @f_2("sppt-detail?source=jaki")
    Call<PbbDetailResponse> getDetail(@t_2("nop") String nop, @t_2("tahun_pajak") String tahunPajak);

}
