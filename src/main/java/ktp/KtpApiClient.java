package ktp;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;

public class KtpApiClient {

    /**
     * Both methods target the same base URL. This one goes through the authenticated factory.
     */
    public static <T> T createService(Context context, Class<T> clazz) {
        String baseUrl = "https://service.example/validasi-ktp-api/v1/";
        return ServiceFactory.createAuthenticatedService(context, baseUrl, clazz);
    }

    public static <T> T createServiceDefault(Context context, Class<T> clazz) {
        String baseUrl = "https://service.example/validasi-ktp-api/v1/";
        // Passes null as the third argument. Its meaning rests with RetrofitBuilder.
        return RetrofitBuilder.createWithTokenStore(baseUrl, clazz, null);
    }
}
