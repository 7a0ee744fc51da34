/*
 * Retrofit interface with a single GET to public/profil, relative to the service's base URL,
 * returning an IdentityVerification.
 */
package app.ktp.api;

import app.verification2.IdentityVerification;

import retrofit2.http.GET;

import retrofit2.Call;

public interface ProfileApi {
    @GET("public/profil")
    Call<IdentityVerification> getProfile();
}
