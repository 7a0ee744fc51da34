package api4;

import h10.Body;
import h10.POST;

import app.auth4.AuthResponse;
import app.auth4.TokenRequest;

import retrofit2.Call;

public interface AuthService {
    /**
     * login and refreshSession send the same TokenRequest to the same path.
     */
    @POST("auth")
    Call<AuthResponse> login(@Body TokenRequest tokenRequest);

    @POST("auth")
    Call<AuthResponse> refreshSession(@Body TokenRequest tokenRequest);
}
