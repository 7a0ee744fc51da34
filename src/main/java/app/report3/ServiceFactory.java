/*
 * Builds Retrofit services for the report API base URL from string resources, either through the
 * authenticated factory or through RetrofitBuilder with a null token store.
 */
package app.report3;

import android.content.Context;

import network.RetrofitBuilder;
import id.go.evrazo.smartcity.jaki.R;

public class ServiceFactory {

    public static <T> T createService(Context context, Class<T> service) {
        return network.ServiceFactory.createAuthenticatedService(context, context.getString(R.string.report_api_url), service);
    }

    public static <T> T createServiceWithDefaults(Context context, Class<T> service) {
        return RetrofitBuilder.createWithTokenStore(context.getString(R.string.report_api_url), service, null);
    }
}
