package evvidor.api;

import h10.Path;
import h10.f_2;

import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.model.EvvidorResponse;

import retrofit2.Call;

public interface EvvidorApi {
    /**
     * The nik argument fills the {nik} placeholder in the relative path.
     */
    @f_2("evvidor/detail/{nik}")
    Call<EvvidorResponse> getEvvidorDetail(@Path("nik") String nik);
}
