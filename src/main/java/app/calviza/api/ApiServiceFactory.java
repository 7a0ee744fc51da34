package app.calviza.api;

import android.content.Context;

import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class ApiServiceFactory {
    public static <T> T createService(Context context, Class<T> cls) {
        // Every service uses an authenticated client with this base URL.
        return ServiceFactory.createAuthenticatedService(context, context.getString(R.string.service_calviza_url), cls);
    }
}
