/*
 * Retrofit endpoint definitions for PBB payments; each call posts the caller's map as URL-encoded
 * form fields to a path relative to the service's base URL.
 */
package pajak.sppt.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import app.pbb2.PaymentResponse;
import app.pbb2.QrisResponse;
import retrofit2.Call;

/**
 * <pre>
 *     POST /bayar/pbb
 *     POST /bayar/qris_pembayaran_pbb
 * </pre>
 */
public interface PbbPaymentApi {

    @POST("bayar/pbb")
    @FormUrlEncoded
    Call<PaymentResponse> payPbb(@FieldMap Map<String, String> data);

    @POST("bayar/qris_pembayaran_pbb")
    @FormUrlEncoded
    Call<QrisResponse> payQris(@FieldMap Map<String, String> data);

}
