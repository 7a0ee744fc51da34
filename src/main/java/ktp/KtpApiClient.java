/*
 * Builds a Retrofit service of any interface type against the base URL from the service_ktp_url
 * string resource. createService goes through ServiceFactory's authenticated path, and
 * createServiceDefault goes through RetrofitBuilder with a null token store.
 */
package ktp;

import android.content.Context;

import network.RetrofitBuilder;
import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

public class KtpApiClient {

    public static <T> T createService(Context context, Class<T> clazz) {
        String baseUrl = context.getString(R.string.service_ktp_url);
        return ServiceFactory.createAuthenticatedService(context, baseUrl, clazz);
    }

    public static <T> T createServiceDefault(Context context, Class<T> clazz) {
        String baseUrl = context.getString(R.string.service_ktp_url);
        return RetrofitBuilder.createWithTokenStore(baseUrl, clazz, null);
    }
}
