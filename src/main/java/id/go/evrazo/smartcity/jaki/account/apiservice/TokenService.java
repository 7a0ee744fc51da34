/*
 * Retrofit interface for the token endpoint. Both methods POST an AuthRequest to "auth" and get an
 * AuthResponse back, so only the request body sets a password grant apart from a token refresh.
 */
package id.go.evrazo.smartcity.jaki.account.apiservice;

import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenService {

    @POST("auth")
    Call<AuthResponse> grantPassword(@Body AuthRequest request);

    @POST("auth")
    Call<AuthResponse> refreshToken(@Body AuthRequest request);
}
