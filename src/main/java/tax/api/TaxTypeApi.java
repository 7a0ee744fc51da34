/*
 * Retrofit endpoints that fetch the tax type options for the SKPD flow and the setoranmasa flow.
 * Both calls take no arguments and return an OptionListResponse.
 */
package tax.api;

import retrofit2.Call;
import retrofit2.http.GET;

import api.response.OptionListResponse;

public interface TaxTypeApi {

    @GET("jenispajak/skpd")
    Call<OptionListResponse> getSkpd();

    @GET("jenispajak/setoranmasa")
    Call<OptionListResponse> getSetoranMasa();
}
