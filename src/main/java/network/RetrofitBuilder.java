/*
 * Assembles Retrofit services over OkHttp clients that share one setup: the rejection interceptor,
 * one-minute timeouts and the Gson from GsonProvider. The public factory methods add
 * authentication on top: a bearer header, a bearer header with refresh on 401, or Basic
 * credentials. buildService then creates the service proxy.
 */
package network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitBuilder {
    private static void addAuthInterceptor(OkHttpClient.Builder b, TokenStore tokenStore) {
        // A null store leaves requests without an Authorization header, which is how public
        // services are built.
        if (tokenStore != null) {
            b.interceptors().add(new BearerAuthInterceptor(tokenStore));
        }
    }

    public static <T> T createWithTokenRefresh(String endpointUrl,
                                               TokenStore tokenStore,
                                               TokenRefresher tokenRefresher,
                                               Class<T> serviceClass) {
        OkHttpClient.Builder b = newClientBuilder();
        // OkHttp calls the authenticator on a 401, while the bearer interceptor supplies the token
        // for the first attempt.
        b.authenticator(new TokenAuthenticator(tokenStore, tokenRefresher));
        addAuthInterceptor(b, tokenStore);
        return buildService(b, endpointUrl, serviceClass);
    }

    public static <T> T createBasicAuth(String endpointUrl, String username, String password,
                                        Class<T> serviceClass) {
        OkHttpClient.Builder b = newClientBuilder();
        b.interceptors().add(new BasicAuthInterceptor(username, password));

        // 30 * 1_000L is 30,000 ms, replacing the one-minute defaults from newClientBuilder.
        long timeout = 30 * 1_000L;
        b.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS);

        return buildService(b, endpointUrl, serviceClass);
    }

    static OkHttpClient.Builder newClientBuilder() {
        // Added first, this interceptor is the outermost one, so it sees the response after the
        // auth interceptors and any authenticator retries.
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .addInterceptor(new F5RejectionInterceptor());
        b.readTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES);
        return b;
    }

    static <T> T buildService(OkHttpClient.Builder clientBuilder, String endpointUrl,
                              Class<T> serviceClass) {

        Gson gson = GsonProvider.createGson();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endpointUrl)
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(clientBuilder.build())
                .build();
        return retrofit.create(serviceClass);
    }

    public static <T> T createSimple(String endpointUrl, Class<T> serviceClass) {
        return buildService(
                newClientBuilder(),
                endpointUrl,
                serviceClass
        );
    }

    public static <T> T createWithTokenStore(String endpointUrl,
                                             Class<T> serviceClass,
                                             TokenStore tokenStore) {
        OkHttpClient.Builder b = newClientBuilder();
        addAuthInterceptor(b, tokenStore);
        return buildService(b, endpointUrl, serviceClass);
    }
}
