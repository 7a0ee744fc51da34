/*
 * Refreshes a token with a synchronous call to the auth service and turns the HTTP outcome into a
 * new Token or an exception. A 401 is reported as TokenExpiresException so the authenticator can
 * drop the stored token. Other failures raise RefreshTokenException.
 */
package network;

import app.auth4.AuthResponse;
import app.auth4.TokenRequest;
import app.model.Token;
import api4.AuthService;
import id.go.evrazo.smartcity.jaki.common.service.RefreshTokenException;
import id.go.evrazo.smartcity.jaki.common.service.TokenExpiresException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ApiTokenRefresher implements TokenRefresher {
    private final AuthService refreshApi;

    public ApiTokenRefresher(AuthService refreshApi) {
        this.refreshApi = refreshApi;
    }

    @Override
    public Token refreshToken(Token currentToken) throws RefreshTokenException {
        String refreshToken = currentToken.getRefreshToken();
        // Without a refresh token, no request is sent.
        if (refreshToken == null) {
            throw new RefreshTokenException("Current refresh token is not available");
        }

        TokenRequest req = new TokenRequest();
        req.setGrantType("refresh");
        req.setRefreshToken(refreshToken);
        req.setScope("public");

        Call<AuthResponse> c = refreshApi.refreshSession(req);
        try {
            // execute blocks the calling thread until the refresh call completes.
            Response<AuthResponse> r = c.execute();

            if (!r.isSuccessful()) {
                if (r.code() == 401) {
                    throw new TokenExpiresException("Refresh token expires");
                }
                else {
                    throw new RefreshTokenException(
                            "Refresh failed with response code: " + r.code());
                }
            }

            AuthResponse ar = r.body();
            // Both tokens must be present; the token type may be null and is copied as is.
            if (ar != null && ar.getAccessToken() != null && ar.getRefreshToken() != null) {
                return new Token(ar.getTokenType(), ar.getAccessToken(), ar.getRefreshToken());
            }
            else {
                throw new RefreshTokenException("Refresh token response is NULL");
            }
        } catch (IOException ex) {
            // I/O errors are passed on to the caller unchanged
            throw ApiTokenRefresher.<RuntimeException>rethrow(ex);
        }

    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }


}
