package app.transport.api;

import network.RetrofitBuilder;

/**
 * Konteks: API Client untuk layanan transport
 */
public class ApiClient {

    /**
     * Create API service instance
     */
    public static <T> T create(Class<T> serviceClass) {
        // Every service shares this base path, and service paths without a leading slash resolve
        // under it.
        return RetrofitBuilder.createWithTokenStore("https://transport.example/transport/api/v1/", serviceClass, null);
    }
}
