/*
 * Builds a service of the given interface by passing the api_calviza_url string resource as base
 * URL to network.ServiceFactory.createAuthenticatedService.
 */
package app.api3;

import android.content.Context;
import id.go.evrazo.smartcity.jaki.R;

public class ServiceFactory {
    public static <T> T create(final Context context, final Class<T> serviceInterface) {
        return network.ServiceFactory.createAuthenticatedService(context, context.getString(R.string.api_calviza_url), serviceInterface);
    }
}
