/*
 * Builds Retrofit service instances and chooses between a plain client and one that refreshes
 * tokens. createService reads the stored token and only wires in refresh support when an access
 * token is already present. The buildService overloads create a separate AuthApi client on the
 * token URL and wrap it in an AuthTokenRefresher. RetrofitBuilder then receives the token store
 * and that refresher together with the caller's base URL and service interface.
 */
package app.auth3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;

import app.session2.TokenStorage;

import app.model.Token;

import network.RetrofitBuilder;
import network.TokenStore;
import id.go.evrazo.smartcity.jaki.R;

public class ApiFactory {

    private static final Logger log = LoggerFactory.getLogger(ApiFactory.class);

    /**
     * A null or empty access token falls through to createSimple, so a signed-out user gets a
     * client with no token handling. This overload hands the given context straight to
     * TokenStorage, while the three-argument buildService passes the application context.
     */
    public static <T> T createService(Context context, String baseUrl, final Class<T> serviceClass) {
        TokenStorage tokenStorage = new TokenStorage(context);
        Token token = tokenStorage.getToken();
        if (token.getAccessToken() != null && token.getAccessToken().length() > 0) {
            return buildService(context, baseUrl, tokenStorage, serviceClass);
        }
        return RetrofitBuilder.createSimple(baseUrl, serviceClass);
    }

    private static <T> T buildSimpleService(String baseUrl, final Class<T> serviceClass) {
        // Passes null as the token store, so the auth client built here gets no token store of its
        // own.
        return RetrofitBuilder.createWithTokenStore(baseUrl, serviceClass, null);
    }

    public static <T> T buildService(Context context, String baseUrl, final Class<T> serviceClass) {
        TokenStorage tokenStorage = new TokenStorage(context.getApplicationContext());
        return buildService(context, baseUrl, tokenStorage, serviceClass);
    }

    /**
     * Each call builds a new AuthApi and AuthTokenRefresher. The TokenStore argument can be the
     * TokenStorage built by the other overloads.
     */
    public static <T> T buildService(Context context, String baseUrl, TokenStore tokenStore, final Class<T> serviceClass) {
        // Token endpoints always use the portal_revenue_url setting, whatever baseUrl the caller passes.
        String tokenUrl = context.getString(R.string.portal_revenue_url);
        AuthApi authApi = buildSimpleService(tokenUrl, AuthApi.class);
        AuthTokenRefresher tokenRefresher = new AuthTokenRefresher(authApi);
        return RetrofitBuilder.createWithTokenRefresh(baseUrl, tokenStore, tokenRefresher, serviceClass);
    }
}
