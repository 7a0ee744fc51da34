/*
 * Creates a service of the requested interface type through
 * ServiceFactory.createAuthenticatedService, using the base URL held in the service_ktp_url string
 * resource.
 */
package app.ktp.api;

import android.content.Context;

import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class KtpApiFactory {
    public static <T> T create(Context context, Class<T> serviceClass) {
        String url = context.getString(R.string.service_ktp_url);
        return ServiceFactory.createAuthenticatedService(context, url, serviceClass);
    }
}
