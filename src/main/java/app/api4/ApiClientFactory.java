/*
 * Builds service proxies for one base URL read from a string resource, either through the
 * authenticated ServiceFactory path or a plain RetrofitBuilder given null as its token store.
 */
package app.api4;

import android.content.Context;

import network.ServiceFactory;
import network.RetrofitBuilder;
import id.go.evrazo.smartcity.jaki.R;

public class ApiClientFactory {

    public static <T> T createService(Context context, Class<T> apiClass) {

        String apiUrl = context.getString(R.string.gamifikasi_url);

        return ServiceFactory.createAuthenticatedService(context, apiUrl, apiClass);
    }

    public static <T> T createPlainService(Context context, Class<T> apiClass) {

        String apiUrl = context.getString(R.string.gamifikasi_url);

        return RetrofitBuilder.createWithTokenStore(apiUrl, apiClass, null);
    }

}
