/*
 * Builds Retrofit service proxies over OkHttp clients in several auth modes: no auth, a bearer
 * token from SessionHandler, a bearer token with an authenticator, or HTTP basic auth. Every path
 * starts from createClientBuilder, which adds F5Interceptor and one-minute timeouts, then adds the
 * mode's interceptor or authenticator, and ends in createRetrofitService. Each call builds a new
 * OkHttpClient and Retrofit instance.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import android.content.Context;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.apiservice.TokenService;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import network.BasicAuthInterceptor;

/**
 * Provide utility method to create service
 */
public class NetworkServiceFactory {

    /**
     * 30000 ms is 30 seconds; only createBasicAuthService uses it.
     */
    private static final long SHORT_TIMEOUT = 30000;

    public static <T> T createServiceNoToken(Context context, Class<T> serviceClass) {
        // A null SessionHandler means no auth interceptor is added.
        return createService(context, serviceClass, null);
    }

    public static <T> T createServiceNoToken(String baseUrl, Class<T> serviceClass) {
        return createService(baseUrl, serviceClass, null);
    }


    public static <T> T createService(Context context, Class<T> serviceClass, SessionHandler sessionHandler) {
        // The base URL comes from the base_url string resource.
        String baseUrl= context.getString(R.string.base_url);
        return createService(baseUrl, serviceClass, sessionHandler);
    }

    public static <T> T createServiceWithToken(Context context, Class<T> serviceClass) {
        return createService(context, serviceClass, SessionHandler.getInstance(context));
    }

    public static <T> T createService(String baseUrl, Class<T> serviceClass, SessionHandler sessionHandler) {
        OkHttpClient.Builder builder = createClientBuilder();
        addAuthInterceptor(builder, sessionHandler);
        return createRetrofitService(builder, baseUrl, serviceClass);
    }

    public static <T> T createAutoRefreshService(Context context, Class<T> serviceClass) {
        String baseUrl = context.getString(R.string.base_url);
        // The TokenService is built through createServiceNoToken, so its client has neither the
        // session interceptor nor an authenticator.
        TokenService tokenService = createServiceNoToken(baseUrl, TokenService.class);
        return createAutoRefreshService(context, baseUrl, tokenService, serviceClass);
    }

    public static <T> T createAutoRefreshService(Context context, String baseUrl, TokenService tokenService, Class<T> serviceClass) {
        SessionHandler sessionHandler = SessionHandler.getInstance(context);
        OkHttpClient.Builder builder = createClientBuilder();
        // OkHttp consults the authenticator when a response is 401 and retries with the request it
        // returns, if any; the interceptor added next attaches the session token to each request.
        builder.authenticator(new RefreshTokenAuthenticator(sessionHandler, tokenService));
        addAuthInterceptor(builder, sessionHandler);

        return createRetrofitService(builder, baseUrl, serviceClass);
    }

    public static <T> T createBasicAuthService(String baseUrl, String username, String password, Class<T> serviceClass) {
        OkHttpClient.Builder builder = createClientBuilder();
        // interceptors() returns the builder's mutable list, so this works the same as
        // addInterceptor; it is added after F5Interceptor and so runs inside it in the chain.
        builder.interceptors().add(new BasicAuthInterceptor(username, password));
        // Replaces the one-minute connect and read timeouts from createClientBuilder with 30
        // seconds.
        builder.connectTimeout(SHORT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(SHORT_TIMEOUT, TimeUnit.MILLISECONDS);
        return createRetrofitService(builder, baseUrl, serviceClass);
    }

    private static <T> T createRetrofitService(OkHttpClient.Builder builder, String baseUrl, Class<T> serviceClass) {
        // data serialization
        Gson gson = GsonFactory.createGson();

        // Converters are tried in the order added: scalars first for String and primitive bodies,
        // then Gson, which accepts any type and so must come last.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();

        // Returns a proxy whose methods build calls from the interface's annotations.
        return retrofit.create(serviceClass);
    }

    private static void addAuthInterceptor(OkHttpClient.Builder builder, SessionHandler sessionHandler) {
        if (sessionHandler!=null) {
            builder.interceptors().add(new SessionBearerAccessToken(sessionHandler));
        }
    }

    private static OkHttpClient.Builder createClientBuilder() {

        OkHttpClient.Builder okHttpClientbuilder = new OkHttpClient.Builder();
        // Added first, so it is the outermost application interceptor and sees the response after
        // any auth interceptor has run.
        okHttpClientbuilder.addInterceptor(new F5Interceptor())
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES);

        return okHttpClientbuilder;
    }
}
