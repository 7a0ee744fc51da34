/*
 * Retrofit endpoints for payment guides, bill history and bill detail, resolved against the
 * client's base URL; each path carries a fixed source query value, postHistory sends a BillQuery
 * as the body, and getPaymentDetail adds kodebayar from its argument.
 */
package app.payment;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tax.model.BillListResponse;
import tax.model.BillQuery;
import tax.model.BillingResponse;
import tax.model.OptionListResponse;
import tax.model.OptionResponse;

import retrofit2.Call;

public interface PaymentApi {

    @GET("carabayar?source=jaki")
    Call<OptionListResponse> getPaymentGuide();

    @GET("carabayar/qris?source=jaki")
    Call<OptionResponse> getQrisGuide();

    @POST("bayar/riwayat?source=jaki")
    Call<BillListResponse> postHistory(@Body BillQuery q);

    @GET("bayar/detail?source=jaki")
    Call<BillingResponse> getPaymentDetail(@Query("kodebayar") String kodeBayar);
}
