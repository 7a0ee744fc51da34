/*
 * Attaches the current access token from a TokenStore as a Bearer Authorization header on each
 * outgoing request.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Add a bearer token authorization header to every request.
 */
public class BearerAuthInterceptor implements Interceptor {
    private final TokenStore tokenStore;

    public BearerAuthInterceptor(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();

        // The token is read per request, so a token saved by TokenAuthenticator after a refresh is
        // used by later calls.
        String accessToken = tokenStore.getToken().getAccessToken();
        Request req = origin.newBuilder().header("Authorization", "Bearer " + accessToken)
                .build();
        return chain.proceed(req);

    }
}
