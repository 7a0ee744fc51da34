package app.agd;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;

public class ApiFactory {

    /**
     * Both factories use this base URL. It ends in a slash so that Retrofit resolves relative
     * paths under it.
     */
    public static <T> T createApi(Context context, Class<T> serviceClass) {
        return ServiceFactory.createAuthenticatedService(context, "https://city-services.example/agd/api/v1/", serviceClass);
    }

    public static <T> T createDefaultApi(Context context, Class<T> serviceClass) {
        // A null token store gives a client with no stored credentials.
        return RetrofitBuilder.createWithTokenStore("https://city-services.example/agd/api/v1/", serviceClass, null);
    }
}
