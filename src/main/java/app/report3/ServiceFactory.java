package app.report3;

import android.content.Context;

import network.RetrofitBuilder;

public class ServiceFactory {

    /**
     * Builds an authenticated client against the shared API base URL.
     */
    public static <T> T createService(Context context, Class<T> service) {
        return network.ServiceFactory.createAuthenticatedService(context, "https://api.city-services.example/api/v1/", service);
    }

    /**
     * Passes a null token store, and context is unused.
     */
    public static <T> T createServiceWithDefaults(Context context, Class<T> service) {
        return RetrofitBuilder.createWithTokenStore("https://api.city-services.example/api/v1/", service, null);
    }
}
