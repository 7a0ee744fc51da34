package network;

import android.content.Context;

import account.storage.AppPreferences;
import api4.AuthService;

public class ServiceFactory {


    /**
     * The refresh service gets a null token store, so refresh calls carry no bearer header. They
     * go to the fixed portal URL, while serviceClass uses endpointUrl.
     */
    public static <T> T createAuthenticatedService(Context context,
                                                   String endpointUrl, Class<T> serviceClass) {
        AppPreferences prefs = AppPreferences.create(context);
        String refreshEndpoint = "https://city-portal.example/api/v1/";
        AuthService authService = RetrofitBuilder
                .createWithTokenStore(refreshEndpoint, AuthService.class, null);
        // prefs is the token store read by the bearer interceptor and updated by the
        // authenticator.
        return RetrofitBuilder.createWithTokenRefresh(
                endpointUrl,
                prefs,
                new ApiTokenRefresher(authService),
                serviceClass
        );
    }


    /**
     * Like createAuthenticatedService, but both refresh calls and serviceClass use the fixed
     * portal URL.
     */
    public static <T> T createTokenRefreshingService(Context context, Class<T> serviceClass) {
        AppPreferences prefs = AppPreferences.create(context);
        String refreshEndpoint = "https://city-portal.example/api/v1/";
        AuthService authService = RetrofitBuilder.createSimple(refreshEndpoint, AuthService.class);
        return RetrofitBuilder.createWithTokenRefresh(
                refreshEndpoint,
                prefs,
                new ApiTokenRefresher(authService),
                serviceClass
        );
    }

    /**
     * A null tokenStore gives a client that adds no Authorization header.
     */
    public static <T> T createService(Class<T> serviceClass, TokenStore tokenStore) {
        String toploUrl = "https://city-portal.example/api/v1/";
        return RetrofitBuilder.createWithTokenStore(toploUrl, serviceClass, tokenStore);
    }

    public static <T> T createPublicService(Context context, Class<T> serviceClass) {
        // public api do not need any token store
        return createService(serviceClass, null);
    }
}
