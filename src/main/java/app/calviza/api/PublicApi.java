/*
 * Retrofit declaration of one GET call that fetches a RegistrationRecord profile.
 */
package app.calviza.api;

import model.verification.RegistrationRecord;

import retrofit2.http.GET;

import retrofit2.Call;

public interface PublicApi {
    @GET("public/profil")
    Call<RegistrationRecord> getProfile();
}
