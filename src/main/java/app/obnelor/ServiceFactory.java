package app.obnelor;

import android.content.Context;

import network.RetrofitBuilder;

/**
 * Both factories use the same base URL; only createService goes through the authenticated path.
 */
public class ServiceFactory {

	public static <T> T createService(Context context, Class<T> serviceInterface) {
        return network.ServiceFactory.createAuthenticatedService(context, "https://api.example/selletor/api/v1/", serviceInterface);
	}

	public static <T> T createPlainService(Context context, Class<T> serviceInterface) {
        return RetrofitBuilder.createWithTokenStore("https://api.example/selletor/api/v1/", serviceInterface, null);
	}
}
