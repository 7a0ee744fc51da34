/*
 * Declares one Retrofit GET that fills the {nik} segment of evvidor/detail/{nik} from its argument
 * and returns an unstarted Call of EvvidorResponse.
 */
package evvidor.api;

import retrofit2.http.Path;
import retrofit2.http.GET;

import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.model.EvvidorResponse;

import retrofit2.Call;

public interface EvvidorApi {
    @GET("evvidor/detail/{nik}")
    Call<EvvidorResponse> getEvvidorDetail(@Path("nik") String nik);
}
