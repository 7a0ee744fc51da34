/*
 * Declares the auth endpoints as Retrofit calls whose paths resolve against the base URL of the
 * client that ApiFactory builds. AuthTokenRefresher uses refreshToken.
 */
package app.auth3;

import auth.AuthorizationRequest;
import auth.RefreshTokenRequest;
import auth.StatusResponse;
import auth.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("oauth2/token")
    Call<TokenResponse> requestToken(@Body AuthorizationRequest request);

    @POST("oauth2/refresh-token")
    Call<TokenResponse> refreshToken(@Body RefreshTokenRequest request);

    @GET("oauth2/user/me")
    Call<StatusResponse> getCurrentUser();
}
