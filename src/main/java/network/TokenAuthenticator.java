/*
 * Handles 401 responses for OkHttp by refreshing the token through a TokenRefresher, saving it in
 * the TokenStore and retrying the request with the new bearer header. Returning null tells OkHttp
 * to stop and deliver the 401 response.
 */
package network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.model.Token;
import id.go.evrazo.smartcity.jaki.common.service.RefreshTokenException;
import id.go.evrazo.smartcity.jaki.common.service.TokenExpiresException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private final static Logger log = LoggerFactory.getLogger(TokenAuthenticator.class);
    private final TokenStore tokenStore;
    private final TokenRefresher refresher;

    public TokenAuthenticator(TokenStore tokenStore, TokenRefresher refresher) {
        this.refresher = refresher;
        this.tokenStore = tokenStore;
    }

    // counts the given response together with all of its prior responses
    private int countPriorResponses(Response response) {

        int result;
        Response check;

        // Walks the priorResponse chain; a first 401 with no prior response counts as 1.
        for (result = 1, check=response; (check=check.priorResponse()) != null; result++) {

        }

        return result;

    }

    @Override
    public Request authenticate(Route route, Response response) {
        Token newToken;
        Request req = null;

        int priorCount = countPriorResponses(response);

        // Counts 1 to 3 get a refresh attempt; the fourth 401 in one chain clears the token and
        // stops retrying.
        if (priorCount > 3) {
            log.debug("Max try refresh attempt, deleting token and give up...");
            tokenStore.clearToken();
            return null;
        }

        try {
            newToken = refresher.refreshToken(tokenStore.getToken());
            log.debug("Refresh token OK");
            String token = newToken.getAccessToken();
            log.debug("token accessToken updated");
            tokenStore.saveToken(newToken);
            req = response.request().newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build();
        }  catch (TokenExpiresException ex) {
            log.warn("Refresh token expires, remove token info", ex);
            // An expired refresh token cannot recover, so the stored token is removed; other
            // refresh failures keep it.
            tokenStore.clearToken();
        } catch (RefreshTokenException ex) {
            log.warn("Refresh token failed", ex);
        }
        // req stays null when the refresh failed, which ends retries for this call.
        return req;
    }

}
