/*
 * Implements TokenRefresher by trading the current refresh token for a new token pair through
 * AuthApi.refreshToken. Failures fall into two groups: a missing refresh token or an HTTP 401
 * throws TokenExpiresException, and every other failure throws RefreshTokenException.
 */
package app.auth3;

import app.model.Token;

import id.go.evrazo.smartcity.jaki.common.service.RefreshTokenException;
import id.go.evrazo.smartcity.jaki.common.service.TokenExpiresException;

import auth.RefreshTokenRequest;
import auth.TokenResponse;

import java.io.IOException;
import java.net.HttpURLConnection;

import network.TokenRefresher;

import retrofit2.Call;
import retrofit2.Response;

public class AuthTokenRefresher implements TokenRefresher {

    private final AuthApi authApi;

    public AuthTokenRefresher(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    public Token refreshToken(Token currentToken) throws RefreshTokenException {
        String refreshToken = currentToken.getRefreshToken();
        // The check runs before any network call, so a token with an empty refresh token never
        // reaches the server.
        if (refreshToken == null || refreshToken.length() == 0) {
            throw new TokenExpiresException("Current refresh token is not available");
        }
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setRefreshToken(refreshToken);

        Call<TokenResponse> call = authApi.refreshToken(request);

        try {
            // execute() runs the request synchronously, so this method blocks its calling thread
            // until a response or an IOException arrives.
            Response<TokenResponse> response = call.execute();
            if (response.isSuccessful()) {
                TokenResponse tokenResponse = response.body();
                // Both token strings must be present or the result is treated as a failure. The
                // token type is not checked, so it may be null in the returned Token.
                if (tokenResponse == null || tokenResponse.getAccessToken() == null || tokenResponse.getRefreshToken() == null) {
                    throw new RefreshTokenException("Refresh token response is NULL");
                }
                return new Token(tokenResponse.getTokenType(), tokenResponse.getAccessToken(), tokenResponse.getRefreshToken());
            } else {
                int responseCode = response.code();
                // For example, code 401 gives TokenExpiresException, while code 500 gives
                // RefreshTokenException with the message "Refresh failed with response code: 500".
                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new TokenExpiresException("Refresh token expires");
                }
                throw new RefreshTokenException("Refresh failed with response code: " + responseCode);
            }
        } catch (IOException e) {
            // Network and parsing I/O errors are wrapped so that callers only deal with
            // RefreshTokenException.
            throw new RefreshTokenException(e);
        }
    }
}
