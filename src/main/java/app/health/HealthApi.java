/*
 * Declares two Retrofit GET calls under kesehatan; the month call puts its year argument into the
 * {year} path segment.
 */
package app.health;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import app.payment.model.PaymentProfile;
import app.payment.model.PaymentResponse;

public interface HealthApi {

    @GET("kesehatan/year")
    Call<PaymentResponse> fetchYears();

    @GET("kesehatan/month/{year}")
    Call<PaymentProfile> fetchMonths(@Path("year") String year);

}
