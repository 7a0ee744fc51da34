package profile.api;

import android.content.Context;

import network.ServiceFactory;

public class ProfileApiFactory {

    public static <T> T createService(Context context, Class<T> serviceClass) {
        // The trailing slash keeps the v1 segment when Retrofit resolves relative paths.
        String baseUrl = "https://portal.example/profile/v1/";
        return ServiceFactory.createAuthenticatedService(context, baseUrl, serviceClass);
    }

}
