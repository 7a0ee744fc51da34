package app.ktp.api;

import android.content.Context;

import network.ServiceFactory;

/**
 * All services made here share this base URL and go through the authenticated factory.
 */
public class KtpApiFactory {
    public static <T> T create(Context context, Class<T> serviceClass) {
        // Retrofit needs a base URL ending in "/" so relative paths append to it.
        String url = "https://service.example/validasi-ktp-api/v1/";
        return ServiceFactory.createAuthenticatedService(context, url, serviceClass);
    }
}
