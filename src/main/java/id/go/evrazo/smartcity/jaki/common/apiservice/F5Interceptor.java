/*
 * An OkHttp interceptor that detects requests blocked at a gateway and turns them into an
 * F5RequestRejectedException. It runs the request, reads the whole body into a string, checks the
 * status, the header and the body for a support id, and then rebuilds the response with a new body
 * made from that string. Throwing an IOException subclass makes the call fail, so callers receive
 * the rejection as an exception rather than as a response.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class F5Interceptor implements Interceptor {
    private static final Logger logger = LoggerFactory.getLogger(F5Interceptor.class);

    private static final int BLOCKED_RESPONSE_CODE = 555;
    private static final String PATTERN = "your support id is: (\\d+)";

    /**
     * Compiled once per interceptor and reused for every response.
     */
    private Pattern pattern;

    public F5Interceptor() {
        this.pattern =Pattern.compile(PATTERN);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response initialResponse = chain.proceed(request);

        int statusCode = initialResponse.code();
        ResponseBody responseBody = initialResponse.body();
        Headers responseHeaders = initialResponse.headers();
        // Reading the body consumes it, which is why the response is rebuilt with a fresh body
        // below; it also loads the full body into memory.
        String boxOfChocolate = responseBody.string();
        MediaType mediaType = responseBody.contentType();

        mayHandleHandleF5Response(statusCode, responseHeaders, boxOfChocolate, mediaType);

        // Same code and headers as received, with the body replaced by one built from the buffered
        // string.
        return initialResponse.newBuilder()
                .code(statusCode)
                .headers(responseHeaders)
                .body(ResponseBody.create(mediaType, boxOfChocolate))
                .build();
    }

    private void mayHandleHandleF5Response(int statusCode, Headers responseHeaders, String boxOfChocolate, MediaType mediaType) throws IOException{
        String supportId = responseHeaders.get("X-Support-ID");

        // First case: status 555 with a non-empty X-Support-ID header. Statuses other than 555 and
        // 200 pass through unchanged.
        if (statusCode == BLOCKED_RESPONSE_CODE && supportId !=null && supportId.length() >0) {
            throw new F5RequestRejectedException("Request rejected by F5", boxOfChocolate, supportId);
        } else if (statusCode == 200 ) {

            // Without a media type the body cannot be classified, so a 200 response passes.
            if (mediaType == null || mediaType.type() == null) {
                // have nothing to check
                return;
            }

            // JSON bodies are treated as normal API replies and are never scanned.
            if (mediaType.type().equals("application") && mediaType.subtype().equals("json")) {
                return;
            }


            // The body is lowercased so the pattern matches in any case; for example "Your Support
            // ID is: 1234" yields support id 1234.
            String toLowerCase = boxOfChocolate.toLowerCase();
            Matcher matcher = pattern.matcher(toLowerCase);
            if (!matcher.find()) {
                return;
            }

            supportId = matcher.group(1);

            if (supportId == null || supportId.length()==0) {
                return;
            }

            throw new F5RequestRejectedException("Request rejected by F5", boxOfChocolate, supportId);
        }
    }
}
