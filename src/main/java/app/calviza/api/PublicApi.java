package app.calviza.api;

import model.verification.RegistrationRecord;

import http.Get;

import retrofit2.Call;

public interface PublicApi {
    /**
     * Returns a Retrofit Call; nothing is sent until it is executed or enqueued.
     */
    @Get("public/profil")
    Call<RegistrationRecord> getProfile();
}
