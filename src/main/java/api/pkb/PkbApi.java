package api.pkb;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import weldenix.VehicleResponse;

/**
 * Retrofit endpoint of the vehicle tax (PKB) lookup; the path is relative to the service base URL.
 */
public interface PkbApi {

    @GET("pkb")
    Call<VehicleResponse> getPkbDetail(@Query("nopol") String nopol, @Query("kepemilikan") String jenisKepemilikan);
}
