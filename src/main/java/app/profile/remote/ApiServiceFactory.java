package app.profile.remote;

import android.content.Context;

import network.ServiceFactory;

public final class ApiServiceFactory {

    /**
     * Every service created here uses one fixed base URL and comes from
     * createAuthenticatedService.
     */
    public static <T> T createService(Context context, Class<T> serviceClass) {
        return ServiceFactory.createAuthenticatedService(context,
                "https://service.example/profile/v1/", serviceClass);
    }
}
