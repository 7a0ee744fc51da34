/*
 * Retrofit endpoints for SKPD payments: a GET looks one up by number and tax type, and a
 * form-encoded POST to the same path creates one.
 */
package tax.api;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

import api.response.DetailResponse;
import api.response.BillDetailResponse;

public interface SkpdPaymentApi {

    @GET("bayar/skpd")
    Call<BillDetailResponse> getSkpdPayment(@Query("nomor") String noSkpd,
                                            @Query("jenispajak") String taxType);

    @FormUrlEncoded
    @POST("bayar/skpd")
    Call<DetailResponse> createSkpdPayment(@FieldMap Map<String, String> data);

}
