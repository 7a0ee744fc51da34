package app.profile.remote;

import android.content.Context;

import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public final class ApiServiceFactory {

    /**
     * Every service created here uses one base URL and comes from
     * createAuthenticatedService.
     */
    public static <T> T createService(Context context, Class<T> serviceClass) {
        return ServiceFactory.createAuthenticatedService(context,
                context.getString(R.string.service_profile_url), serviceClass);
    }
}
