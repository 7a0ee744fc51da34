/*
 * Builds Retrofit services against the selletor_url string resource, either authenticated through
 * network.ServiceFactory or as a plain service through RetrofitBuilder with a null token store.
 */
package app.obnelor;

import android.content.Context;

import network.RetrofitBuilder;
import id.go.evrazo.smartcity.jaki.R;

public class ServiceFactory {

	public static <T> T createService(Context context, Class<T> serviceInterface) {
        return network.ServiceFactory.createAuthenticatedService(context, context.getString(R.string.selletor_url), serviceInterface);
	}

	public static <T> T createPlainService(Context context, Class<T> serviceInterface) {
        return RetrofitBuilder.createWithTokenStore(context.getString(R.string.selletor_url), serviceInterface, null);
	}
}
