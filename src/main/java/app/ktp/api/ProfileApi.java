package app.ktp.api;

import app.verification2.IdentityVerification;

import h10.f_2;

import retrofit2.Call;

/**
 * Service for the identity-verification profile record, at the relative path "public/profil".
 */
public interface ProfileApi {
    @f_2("public/profil")
    Call<IdentityVerification> getProfile();
}
