/*
 * Retrofit GET to public/profil returning a DorraBexGetVerifikasiId; the caller supplies the
 * Content-Type header each time.
 */
package api;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGetVerifikasiId;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ProfileService {
    @GET("public/profil")
    Call<DorraBexGetVerifikasiId> getProfile(@Header("Content-Type") String contentType);
}
