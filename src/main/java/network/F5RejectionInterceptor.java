/*
 * Inspects every response for a request rejection that carries a support id and turns it into an
 * exception holding that id and the body text. The body stream can be read only once, so intercept
 * buffers it as a string, runs the checks, and returns a copy of the response built around that
 * string.
 */
package network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import id.go.evrazo.smartcity.jaki.common.service.F5RequestRejectedException;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class F5RejectionInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(F5RejectionInterceptor.class);
    /**
     * Matched against the lowercased body, so this lowercase pattern accepts any casing of the
     * phrase.
     */
    private Pattern supportIdPattern = Pattern.compile("your support id is: (\\d+)");

    private void checkResponse(int code, Headers headers, String bodyStr, MediaType type)
            throws F5RequestRejectedException {
        String supportId;
        // check f5 rejection
        supportId = headers.get("X-Support-ID");
        // A 555 status with a non-empty X-Support-ID header counts as a rejection regardless of
        // the body.
        if (code == 555 && supportId != null && supportId.length() > 0) {
            throw new F5RequestRejectedException("Request rejected by F5", bodyStr, supportId);
        }

        // handle case f5 did not return valid response code but we can still extract message from
        // body
        if (code != 200) {
            return;
        }

        if (type == null || type.type() == null) {
            return;
        }

        // JSON bodies are treated as real API responses and skipped.
        if (type.type().equals("application") && type.subtype().equals("json")) {
            return;
        }

        String bodyLcase = bodyStr.toLowerCase();
        // E.g. a 200 text/html body containing "Your Support ID is: 12345" yields support id
        // 12345.
        Matcher matcher = supportIdPattern.matcher(bodyLcase);
        if (!matcher.find()) {
            return;
        }

        supportId = matcher.group(1);
        if (supportId != null && supportId.length() != 0) {
            throw new F5RequestRejectedException("Request rejected by F5", bodyStr, supportId);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        Response resp = chain.proceed(req);
        int code = resp.code();

        ResponseBody body = resp.body();
        Headers h = resp.headers();
        String bodyStr = body.string();
        MediaType type = body.contentType();

        checkResponse(code, h, bodyStr, type);

        return resp.newBuilder().code(code).headers(h).body(
                ResponseBody.create(type, bodyStr)).build();
    }
}
