/*
 * Builds Retrofit services against the base URL in the agd_url string resource, either through the
 * authenticated service factory or through RetrofitBuilder with a null token store.
 */
package app.agd;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class ApiFactory {

    public static <T> T createApi(Context context, Class<T> serviceClass) {
        return ServiceFactory.createAuthenticatedService(context, context.getString(R.string.agd_url), serviceClass);
    }

    public static <T> T createDefaultApi(Context context, Class<T> serviceClass) {
        return RetrofitBuilder.createWithTokenStore(context.getString(R.string.agd_url), serviceClass, null);
    }
}
