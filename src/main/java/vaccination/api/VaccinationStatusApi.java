/*
 * Retrofit interface that posts nik and name as multipart form parts to the relative path status
 * and returns a Call for a VaccinationResponse.
 */
package vaccination.api;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import retrofit2.Call;

import vaccination.model.VaccinationResponse;

public interface VaccinationStatusApi {
    @Multipart
    @POST("status")
    Call<VaccinationResponse> checkVaccinationStatus(
            @Part("nik") String nik,
            @Part("name") String name
    );
}
