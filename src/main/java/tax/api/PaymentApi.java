/*
 * Retrofit endpoint declarations for the setoranmasa payment flow: look up a record, calculate an
 * amount, and submit a new entry. The paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance creates this interface.
 */
package tax.api;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

import api.response.SummaryResponse;
import api.response.ContactResponse;
import api.response.DataEnvelope;

public interface PaymentApi {

    @GET("bayar/setoranmasa")
    Call<ContactResponse> getPaymentSetoranMasa(@Query("nop") String nop,
                                                @Query("jenispajak") String taxType);

    /**
     * All four inputs go as strings, so any number formatting is up to the caller.
     */
    @GET("bayar/hitung_bunga_setma")
    Call<DataEnvelope> getInterestCalculation(@Query("jenispajak") String taxType,
                                       @Query("thn_pajak") String taxYears,
                                       @Query("masa_pajak") String taxPeriodId,
                                       @Query("nilai_pokok") String baseValue);

    @FormUrlEncoded
    @POST("bayar/setoranmasa")
    Call<SummaryResponse> createSetoranMasa(@FieldMap Map<String, String> data);
}
