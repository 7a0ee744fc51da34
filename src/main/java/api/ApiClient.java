/*
 * Builds Retrofit service proxies against the portal SSO base URL, which is read from string
 * resources. createService goes through ServiceFactory's authenticated path. createRawService
 * calls RetrofitBuilder with a null token store.
 */
package api;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class ApiClient {

    public static <T> T createService(Context context, Class<T> serviceClass) {
        return ServiceFactory.createAuthenticatedService(context, context.getString(R.string.portal_sso_url), serviceClass);
    }

    public static <T> T createRawService(Context context, Class<T> serviceClass) {
        return RetrofitBuilder.createWithTokenStore(context.getString(R.string.portal_sso_url), serviceClass, null);
    }
}
