package app.api4;

import android.content.Context;

import network.ServiceFactory;
import network.RetrofitBuilder;

/**
 * Both factories point at the same base URL; they differ only in the factory used to build the
 * service.
 */
public class ApiClientFactory {

    public static <T> T createService(Context context, Class<T> apiClass) {

        String apiUrl = "https://api.example/gamifikasi/v1/";

        return ServiceFactory.createAuthenticatedService(context, apiUrl, apiClass);
    }

    public static <T> T createPlainService(Context context, Class<T> apiClass) {

        String apiUrl = "https://api.example/gamifikasi/v1/";

        // Same base URL as createService, but built through RetrofitBuilder with a null third
        // argument.
        return RetrofitBuilder.createWithTokenStore(apiUrl, apiClass, null);
    }

}
