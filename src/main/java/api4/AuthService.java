/*
 * Two Retrofit calls that post the same TokenRequest body to the same auth path and differ only in
 * name.
 */
package api4;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.auth4.AuthResponse;
import app.auth4.TokenRequest;

import retrofit2.Call;

public interface AuthService {
    @POST("auth")
    Call<AuthResponse> login(@Body TokenRequest tokenRequest);

    @POST("auth")
    Call<AuthResponse> refreshSession(@Body TokenRequest tokenRequest);
}
