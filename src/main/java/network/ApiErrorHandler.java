/*
 * Turns failed Retrofit responses and call exceptions into user-facing strings from the feature
 * provider's resources. getErrorMessage decodes the error body with Gson, which is either injected
 * or created lazily. It can also swap a server error code for a fixed text from the codes map.
 * getThrowableMessage maps exception types to messages.
 */
package network;

import android.app.Application;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.model.JsonValue.ObjectValue;
import common.R;
import app.feature.FeatureProviders;
import id.go.evrazo.smartcity.jaki.common.model.rest.ErrorResponse;
import id.go.evrazo.smartcity.jaki.common.service.F5RequestRejectedException;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Map;

import retrofit2.Response;

public class ApiErrorHandler {
    private static final Logger log = LoggerFactory.getLogger(ApiErrorHandler.class);
    private final Application application;
    /**
     * Maps a server error code to its replacement message; it is empty when the handler is built
     * with the one-argument constructor.
     */
    private final Map<String, String> codes;
    private final Resources resources;
    private Gson gson;


    public ApiErrorHandler(Application application) {
        this(application, Collections.emptyMap());
    }

    public ApiErrorHandler(Application application, Map<String, String> codes) {
        this(application, null, codes);
    }

    public ApiErrorHandler(Application application, Gson gson, Map<String, String> codes) {
        this.gson = gson;
        this.application = application;
        this.codes = codes;
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    private ErrorResponse parseErrorBody(Response<?> response) {
        ErrorResponse errorResp = null;
        try {
            // Only parse failures are absorbed here, returning null so that getErrorMessage falls
            // back to other messages.
            errorResp = getGson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
        } catch (JsonParseException ex) {
            log.warn("Failed to parse", ex);
        }
        return errorResp;
    }

    /**
     * Builds the converter on first use when none was injected, then reuses it.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = GsonProvider.createGson();
        }

        return gson;
    }

    public <T> T decodeErrorBody(Response<?> response, Class<T> clazz) {
        T result = null;
        try {
            // A missing error body lands in the NullPointerException branch, so callers get null
            // for both missing and unparseable bodies.
            result = getGson().fromJson(response.errorBody().charStream(), clazz);
        } catch (NullPointerException | JsonParseException ex) {
            log.warn("Failed to decode error response", ex);
        }
        return result;
    }

    /**
     * Precedence: a codes override, then the message of an object-shaped error, then a non-blank
     * top-level message, then generic text with the status. E.g. an error object with code X and
     * message m returns m unless codes maps X.
     */
    public String getErrorMessage(Response<?> response) {
        ErrorResponse errorResp = parseErrorBody(response);

        String code = null;
        String msg = null;

        log.debug("Error:{}", errorResp);

        // An error value that is not a JSON object leaves both code and message null.
        if (errorResp != null && errorResp.getError() != null && errorResp.getError().isObject()) {
            ObjectValue error = errorResp.getError().asObject();
            msg = error.optString("message");
            code = error.optString("code");
        }

        // override error message for known code
        String codeMsg = codes.get(code);
        if (codeMsg != null) {
            msg = codeMsg;
        }

        if (msg == null && errorResp != null && errorResp.getMessage() != null &&
                errorResp.getMessage().trim().length() > 0) {
            msg = errorResp.getMessage();
        }

        if (msg == null) {
            // E.g. a 503 with an unreadable body gives the generic text formatted with 503.
            msg = resources.getString(
                    R.string.app_api_err_http_code, response.code());
        }

        return msg;
    }

    public String getThrowableMessage(Throwable t) {
        String errMsg;
        log.warn("Retrofit exception", t);
        try {
            // Rethrowing lets the catch clauses choose by type. MalformedJsonException,
            // SocketTimeoutException and EOFException are all IOExceptions, so they must precede
            // the general IOException clause.
            throw t;
        } catch (MalformedJsonException | JsonParseException ex) {
            errMsg = resources.getString(R.string.app_api_err_response);
        } catch (NullPointerException ex) {
            errMsg = resources.getString(R.string.app_api_err_nullpointer);
        } catch (F5RequestRejectedException ex) {
            errMsg = resources.getString(R.string.app_api_err_f5, ex.getSupportId());
        } catch (SocketTimeoutException ex) {
            errMsg = resources.getString(R.string.app_api_err_socket_timeout);
        } catch (EOFException ex) {
            errMsg = resources.getString(R.string.app_api_err_io_eof);
        } catch (IOException ex) {
            errMsg = resources.getString(R.string.app_api_err_io);
        } catch (Throwable ex) {
            // Other types get the default text with their simple class name, such as
            // IllegalStateException.
            errMsg = resources.getString(R.string.app_api_err_default, ex.getClass().getSimpleName());
        }
        return errMsg;
    }


}
