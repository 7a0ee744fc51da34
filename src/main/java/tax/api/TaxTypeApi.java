package tax.api;

import retrofit2.Call;
import retrofit2.http.GET;

import api.response.TaxTypeListResponse;

public interface TaxTypeApi {

    /**
     * Both paths are relative and resolve against the base URL of whichever Retrofit instance
     * builds this.
     */
    @GET("jenispajak/skpd")
    Call<TaxTypeListResponse> getSkpd();

    @GET("jenispajak/setoranmasa")
    Call<TaxTypeListResponse> getSetoranMasa();
}
