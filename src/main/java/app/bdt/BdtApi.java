/*
 * Retrofit GET to bdt/{nik}, substituting the given nik into the path and parsing the body as
 * BDTResponse.
 */
package app.bdt;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BdtApi {

    @GET("bdt/{nik}")
    Call<BDTResponse> fetchBdt(@Path("nik") String nik);
}
