/*
 * Interceptor that puts the currently stored access token into the Authorization header of every
 * outgoing request before passing it down the chain.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionBearerAccessToken implements Interceptor {
    private SessionHandler sessionHandler;

    public SessionBearerAccessToken(SessionHandler sessionHandler) {
        this.sessionHandler = sessionHandler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String accessToken = sessionHandler.getToken().getAccessToken();
        // Reads the token anew on each request, so a token saved by a refresh is used by the next
        // call.
        Request newRequest = request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();

        return chain.proceed(newRequest);
    }
}
