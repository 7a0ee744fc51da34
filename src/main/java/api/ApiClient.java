package api;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;

public class ApiClient {

    /**
     * The base path ends in a slash, so relative endpoint paths such as generate resolve under it.
     */
    public static <T> T createService(Context context, Class<T> serviceClass) {
        return ServiceFactory.createAuthenticatedService(context, "https://portal.example/sso/v1/", serviceClass);
    }

    public static <T> T createRawService(Context context, Class<T> serviceClass) {
        return RetrofitBuilder.createWithTokenStore("https://portal.example/sso/v1/", serviceClass, null);
    }
}
