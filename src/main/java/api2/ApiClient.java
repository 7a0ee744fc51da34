package api2;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;

public class ApiClient {
	public static <T> T createService(Context context, Class<T> serviceClass) {
		// The trailing slash lets Retrofit resolve relative paths such as public/profil beneath
		// this base.
		return ServiceFactory.createAuthenticatedService(context, "https://jaki.evrazo.go.id/validasi-ktp-api/v1/", serviceClass);
	}

	/**
	 * Same base URL as createService, without the context-based authenticated factory.
	 */
	public static <T> T createDefaultService(Context context, Class<T> serviceClass) {
		return RetrofitBuilder.createWithTokenStore("https://jaki.evrazo.go.id/validasi-ktp-api/v1/", serviceClass, null);
	}
}
