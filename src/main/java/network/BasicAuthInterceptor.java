/*
 * Adds a fixed HTTP Basic Authorization header, built from the username and password, to each
 * request passing through the OkHttp chain.
 */
package network;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Create basic HTTP authentication header for every request.
 */
public class BasicAuthInterceptor implements Interceptor {
    private String username;
    private String password;


    public BasicAuthInterceptor(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        String credentials = Credentials.basic(username, password);
        // header replaces any Authorization value already set on the request rather than adding a
        // second one.
        Request req = origin.newBuilder().header("Authorization", credentials)
                .build();
        return chain.proceed(req);

    }
}
