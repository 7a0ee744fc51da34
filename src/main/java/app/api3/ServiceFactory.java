package app.api3;

import android.content.Context;

public class ServiceFactory {
    /**
     * All services share this base URL and the authenticated setup.
     */
    public static <T> T create(final Context context, final Class<T> serviceInterface) {
        return network.ServiceFactory.createAuthenticatedService(context, "https://api.example/calviza/api/v1/", serviceInterface);
    }
}
