/*
 * Refreshes an expired session when OkHttp reports an authentication challenge, then replays the
 * rejected request. Each call first counts how many responses led up to this one; past the retry
 * limit it logs the session out and gives up. Otherwise it sends the saved refresh token to
 * TokenService synchronously, stores the new Token through SessionHandler and returns a copy of
 * the original request carrying the new bearer token. Returning null tells OkHttp to stop and hand
 * the failed response to the caller.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import id.go.evrazo.smartcity.jaki.account.apiservice.TokenService;
import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefreshTokenAuthenticator implements Authenticator {
    /**
     * Compared against the count of chained responses, so a request gets at most three refreshed
     * retries.
     */
    private static final int MAX_RETRY = 3;

    private static final Logger logger = LoggerFactory.getLogger(RefreshTokenAuthenticator.class);

    private TokenService tokenService;
    private SessionHandler sessionHandler;

    public RefreshTokenAuthenticator(SessionHandler sessionHandler, TokenService tokenService) {
        this.tokenService = tokenService;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A first challenge counts 1; after three replays the fourth challenge counts 4, which
        // exceeds 3 and ends the session.
        if (responseCount(response) > MAX_RETRY) {
            logger.debug("Max try refresh attempt, deleting token and give up...");
            sessionHandler.logout();

            return null;
        }

        logger.debug("Trying to refresh token...");
        String refreshToken = sessionHandler.getToken().getRefreshToken();
        if (refreshToken == null) {
            logger.debug("Saved refresh token is null");
            return null;
        }

        AuthRequest request = new AuthRequest();
        request.setGrantType("refresh");
        request.setRefreshToken(refreshToken);
        request.setScope("public");

        logger.debug("Refreshing token...");

        // Runs the refresh synchronously on the thread OkHttp is using for this call, so the
        // replay waits for the new token.
        retrofit2.Response<AuthResponse> retrofitResponse = tokenService.refreshToken(request).execute();
        if (! retrofitResponse.isSuccessful()) {
            // Only a 401 from the refresh call clears the session; any other failed status just
            // abandons this retry and keeps the stored token.
            checkRefreshResult(retrofitResponse);
            return null;
        }

        AuthResponse result = retrofitResponse.body();

        // All three must be present, because a partial response cannot build a usable Token.
        if (result == null || result.getAccessToken() == null || result.getRefreshToken() == null) {
            logger.debug("Refresh token response is NULL");
            return null;
        }

        logger.debug("Refreshing token OK, saving token...");

        Token token = new Token(result.getTokenType(), result.getAccessToken(), result.getRefreshToken());
        sessionHandler.saveToken(token);

        logger.debug("New token saved, retrying with new auth...");

        // header() replaces the stale Authorization value instead of adding a second one.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + token.getAccessToken())
                .build();
    }

    private void checkRefreshResult(retrofit2.Response<AuthResponse> result) {
        int status = result.code();
        logger.debug("Refresh token response is {}", status);

        if (status == 401) { // refresh token expires, remove token info
            logger.debug("refresh token expires, remove token info");
            sessionHandler.logout();
        }
    }

    private int responseCount(Response response) {
        int result = 1;
        // Walks back through priorResponse links, adding one for each earlier attempt in the
        // chain.
        while ((response = response.priorResponse()) != null) {
            result++;
        }

        return result;
    }
}
