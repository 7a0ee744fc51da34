package network;

import android.content.Context;

import account.storage.AppPreferences;
import api4.AuthService;
import id.go.evrazo.smartcity.jaki.R;

public class ServiceFactory {


    /**
     * The refresh service gets a null token store, so refresh calls carry no bearer header. They
     * go to the portal URL (the city_portal_api_url setting), while serviceClass uses endpointUrl.
     */
    public static <T> T createAuthenticatedService(Context context,
                                                   String endpointUrl, Class<T> serviceClass) {
        AppPreferences prefs = AppPreferences.create(context);
        String refreshEndpoint = context.getString(R.string.city_portal_api_url);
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
     * Like createAuthenticatedService, but both refresh calls and serviceClass use the portal
     * URL.
     */
    public static <T> T createTokenRefreshingService(Context context, Class<T> serviceClass) {
        AppPreferences prefs = AppPreferences.create(context);
        String refreshEndpoint = context.getString(R.string.city_portal_api_url);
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
    public static <T> T createService(Context context, Class<T> serviceClass, TokenStore tokenStore) {
        String toploUrl = context.getString(R.string.city_portal_api_url);
        return RetrofitBuilder.createWithTokenStore(toploUrl, serviceClass, tokenStore);
    }

    public static <T> T createPublicService(Context context, Class<T> serviceClass) {
        // public api do not need any token store
        return createService(context, serviceClass, null);
    }
}
