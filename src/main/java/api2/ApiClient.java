/*
 * Builds instances of a service interface against the base URL in the jaki_ktp_url string
 * resource, either through the authenticated factory or through the builder.
 */
package api2;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class ApiClient {
	public static <T> T createService(Context context, Class<T> serviceClass) {
		return ServiceFactory.createAuthenticatedService(context, context.getString(R.string.jaki_ktp_url), serviceClass);
	}

	public static <T> T createDefaultService(Context context, Class<T> serviceClass) {
		// Passes null as the token-store argument, so this variant gets no store from here.
		return RetrofitBuilder.createWithTokenStore(context.getString(R.string.jaki_ktp_url), serviceClass, null);
	}
}
