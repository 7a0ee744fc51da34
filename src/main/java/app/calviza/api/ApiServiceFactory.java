package app.calviza.api;

import android.content.Context;

import network.ServiceFactory;

public class ApiServiceFactory {
    public static <T> T createService(Context context, Class<T> cls) {
        // Every service uses an authenticated client with this fixed base URL.
        return ServiceFactory.createAuthenticatedService(context, "https://service.example/calviza/api/v1/", cls);
    }
}
