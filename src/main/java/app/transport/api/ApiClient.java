package app.transport.api;

import android.content.Context;

import network.RetrofitBuilder;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Konteks: API Client untuk layanan transport
 */
public class ApiClient {

    /**
     * Create API service instance
     */
    public static <T> T create(Context context, Class<T> serviceClass) {
        // Every service shares this base path, and service paths without a leading slash resolve
        // under it.
        return RetrofitBuilder.createWithTokenStore(context.getString(R.string.transport_url), serviceClass, null);
    }
}
