/*
 * Builds a service of the requested interface by passing the portal_profile_url string resource as
 * base URL to ServiceFactory.createAuthenticatedService.
 */
package profile.api;

import android.content.Context;

import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class ProfileApiFactory {

    public static <T> T createService(Context context, Class<T> serviceClass) {
        String baseUrl = context.getString(R.string.portal_profile_url);
        return ServiceFactory.createAuthenticatedService(context, baseUrl, serviceClass);
    }

}
