/*
 * Retrofit GET endpoints for SPPT lookups; @Query values are URL-encoded and appended after the
 * fixed source parameter, so searchSppt("123") requests cari-sppt?source=jaki&nop=123.
 */
package pajak.sppt.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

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

    @GET("cari-sppt?source=jaki")
    Call<PbbListResponse> searchSppt(@Query("nop") String nop);

    @GET("sppt-detail?source=jaki")
    Call<PbbDetailResponse> getDetail(@Query("nop") String nop, @Query("tahun_pajak") String tahunPajak);

}
