package app.auth3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;

import app.session2.TokenStorage;

import app.model.Token;

import network.RetrofitBuilder;
import network.TokenStore;

public class ApiFactory {

    private static final Logger log = LoggerFactory.getLogger(ApiFactory.class);

    /**
     * Token refresh is wired in only when a non-empty access token is already stored; otherwise
     * the service is built without it.
     */
    public static <T> T createService(Context context, String baseUrl, final Class<T> serviceClass) {
        TokenStorage tokenStorage = new TokenStorage(context);
        Token token = tokenStorage.getToken();
        if (token.getAccessToken() != null && token.getAccessToken().length() > 0) {
            return buildService(baseUrl, tokenStorage, serviceClass);
        }
        return RetrofitBuilder.createSimple(baseUrl, serviceClass);
    }

    /**
     * The auth client itself is built with a null token store.
     */
    private static <T> T buildSimpleService(String baseUrl, final Class<T> serviceClass) {
        return RetrofitBuilder.createWithTokenStore(baseUrl, serviceClass, null);
    }

    public static <T> T buildService(Context context, String baseUrl, final Class<T> serviceClass) {
        // Storage is built from the application context rather than the caller's context.
        TokenStorage tokenStorage = new TokenStorage(context.getApplicationContext());
        return buildService(baseUrl, tokenStorage, serviceClass);
    }

    public static <T> T buildService(String baseUrl, TokenStore tokenStore, final Class<T> serviceClass) {
        // Token endpoints always use this fixed URL, whatever baseUrl the caller passes.
        String tokenUrl = "https://portal.example/revenue/api/v1/";
        AuthApi authApi = buildSimpleService(tokenUrl, AuthApi.class);
        AuthTokenRefresher tokenRefresher = new AuthTokenRefresher(authApi);
        return RetrofitBuilder.createWithTokenRefresh(baseUrl, tokenStore, tokenRefresher, serviceClass);
    }
}
