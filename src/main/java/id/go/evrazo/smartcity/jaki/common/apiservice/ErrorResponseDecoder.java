/*
 * Turns failed network calls into user-facing messages from string resources.
 * getMessageFromRetrofitException picks a message by the type of a thrown exception, while
 * getErrorMessage and asObject read the error body of a non-success Retrofit response as JSON. The
 * Gson instance is either injected or built lazily by GsonFactory on first use, and codeMap lets
 * known server error codes override the text the server sends.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import id.go.evrazo.smartcity.jaki.R;
import wp.ErrorResponse;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public class ErrorResponseDecoder {
    private static final Logger logger = LoggerFactory.getLogger(ErrorResponseDecoder.class);

    private Gson gson;
    private Application context;
    /**
     * Maps server error codes to replacement messages and is consulted on every getErrorMessage
     * call.
     */
    private Map<String, String> codeMap;

    public ErrorResponseDecoder(Application application, Gson gson, Map<String, String> codeMap) {
        this.gson = gson;
        this.context = application;
        this.codeMap = codeMap;
    }

    public ErrorResponseDecoder(Application application, Map<String, String> codeMap) {
        this(application, null, codeMap);
    }


    public String getMessageFromRetrofitException(Throwable throwable) {
        logger.debug("Retrofit exception", throwable);

        try {
            // Rethrowing lets the catch clauses pick a message by exception type. Order matters:
            // MalformedJsonException, SocketTimeoutException, EOFException and
            // F5RequestRejectedException all extend IOException, so they must come before the
            // IOException clause.
            throw throwable;
        } catch (MalformedJsonException | JsonParseException ex) {
            return context.getString(R.string.error_unexpected_response);
        } catch (NullPointerException ex) {
            return context.getString(R.string.error_null_pointer_process_response);
        } catch (F5RequestRejectedException ex) {
            // The support id carried by the rejection is inserted into the message.
            return context.getString(R.string.label_request_rejected, ex.getSupportId());
        } catch (SocketTimeoutException ex) {
            return context.getString(R.string.message_connection_timeout);
        } catch (EOFException ex) {
            return context.getString(R.string.error_incomplete_response);
        } catch (IOException ex) {
            return context.getString(R.string.message_connection_problem);
        } catch (Throwable x) {
            // The fallback includes the exception's simple class name, for example
            // IllegalStateException.
            return context.getString(R.string.message_unexpected_error, x.getClass().getSimpleName());
        }
    }


    public <T> T asObject(Response<?> response, Class<T> clazz) {
        try {
            // A missing error body makes errorBody() return null and the call throw
            // NullPointerException, which is caught below along with malformed JSON; both cases
            // give null.
            return getGson().fromJson(response.errorBody().charStream(), clazz);
        } catch (NullPointerException | JsonParseException ex) {
            // It's safe to silently swallow the exception
            logger.debug("Failed to decode error response", ex);
            return null;
        }
    }

    /**
     * Message priority is a mapped message for the error code first, then the server's own
     * message, then a generic text carrying the HTTP status code.
     */
    public String getErrorMessage(Response<?> response) {
        ErrorResponse errorResponse = decode(response);

        logger.debug("Error:{}", errorResponse);

        String message = null;
        String code = null;
        if (errorResponse!=null && errorResponse.getError()!=null) {
            message = errorResponse.getError().getMessage();
            code = errorResponse.getError().getCode();
        }

        // Check if the code is match with our predefined message code, replace the message if any
        String mappingMessage = codeMap.get(code);
        if (mappingMessage!=null) {
            message = mappingMessage;
        }

        if (message == null) {
            // Reached when the body held no message and the code is not mapped, for example status
            // 500 with an empty or undecodable body.
            message = context.getString(R.string.error_non_200_response, response.code());
        }

        return message;
    }

    private ErrorResponse decode(Response<?> response) {
        try {
            // Only JSON parse failures are caught here; a decode failure gives null, which
            // getErrorMessage treats as having no message.
            return getGson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
        } catch (JsonParseException ex) {
            // silently swallow the exception
            return null;
        }
    }

    private Gson getGson() {
        // Built lazily when the constructor without a Gson was used; after that the same instance
        // is reused.
        if (gson == null) {
            gson = GsonFactory.createGson();
        }
        return gson;
    }
}
