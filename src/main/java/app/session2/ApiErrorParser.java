/*
 * Turns JSON error payloads from HTTP responses or raw streams into one message for display.
 * Parsing goes through a single Gson instance that is built lazily. getErrorMessageOr picks a text
 * by the JSON value's shape, and getFieldMessage first looks up a "message" entry in an object.
 * getRetrofitErrorMessage chains these steps: it parses the error body, asks ErrorMessages for a
 * fallback based on the response, then returns the "message" text or that fallback. Malformed JSON
 * makes the parse steps return null, which the message methods turn into the default.
 */
package app.session2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.model.JsonValue;
import app.res7.TextResIds;
import network.ErrorMessages;
import network.GsonProvider;
import retrofit2.Response;

public class ApiErrorParser {

    private static final Logger LOG = LoggerFactory.getLogger(ApiErrorParser.class);

    private final Application application;
    private final ErrorMessages errorMessages;
    /**
     * Created on the first call to getGson and reused by every later parse.
     */
    private Gson gson;

    public ApiErrorParser(final Application application) {
        this.application = application;
        errorMessages = new ErrorMessages(application);

    }

    /**
     * Parse error response
     */
    private JsonValue parseErrorResponse(final Response<?> response) {
        final Gson gson = getGson();
        JsonValue jsonValue = null;
        try {
            // A body that is not valid JSON throws JsonParseException, which is swallowed here, so
            // the method returns null and callers fall back to their default message.
            jsonValue = gson.fromJson(response.errorBody().charStream(), JsonValue.class);
        } catch(JsonParseException ex) {
        }

        return jsonValue;
    }

    private Gson getGson() {
        if(gson == null) {
            gson = GsonProvider.createGson();
        }
        return gson;
    }

    /**
     * Writes "key: value" for each entry, and array values are joined with ", ". For example,
     * {"email":["is invalid","is taken"]} gives "email: is invalid, is taken". Other values are
     * appended in their string form.
     */
    private String flattenErrors(final JsonValue jsonValue) {
        final Map<String, JsonValue> object = jsonValue.getObject();
        StringBuilder stringBuilder = new StringBuilder();

        for(String field : object.keySet()) {
            stringBuilder.append(field).append(": ");
            final JsonValue fieldJson = object.get(field);
            if(fieldJson.isArray()) {
                stringBuilder.append(fieldJson.asArray().join(", "));
            } else {
                stringBuilder.append(fieldJson);
            }
        }

        return stringBuilder.toString();

    }

    public String getErrorMessage(final JsonValue jsonValue) {
        return getErrorMessageOr(jsonValue, application.getString(TextResIds.defaultErrorMessage));
    }

    public String getErrorMessageOr(final JsonValue jsonValue, final String defaultMessage) {
        if(jsonValue == null) {
            return defaultMessage;
        }

        if(jsonValue.isString()) {
            // An empty string counts as no message and gives the default.
            if(jsonValue.getString().isEmpty()) {
                return defaultMessage;
            } else {
                return jsonValue.getString();
            }
        }
        if(jsonValue.isArray()) {
            // Each array entry goes on its own line.
            return jsonValue.asArray().join("\n");
        }

        if(jsonValue.isObject()) {
            return flattenErrors(jsonValue);
        }

        // Any value that is not a string, array or object falls back to the default.
        return defaultMessage;
    }

    public JsonValue parseResponse(final InputStream inputStream) {
        final Gson gson = getGson();
        // try-with-resources closes the reader, and with it the caller's stream, whether parsing
        // succeeds or fails. Read or parse errors return null.
        try (InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)){
            return gson.fromJson(reader, JsonValue.class);
        }catch (IOException |JsonParseException ex) {
            return null;
        }
    }
    /**
     * Expects an object with a "message" entry, so {"message":"Not found"} gives "Not found". A
     * null value, a non-object or a missing key gives defaultMessage. The entry itself goes
     * through getErrorMessageOr, so it may be a string, an array or an object.
     */
    public String getFieldMessage(final JsonValue jsonValue, final String defaultMessage) {
        if(jsonValue == null) {
            return defaultMessage;
        }

        final JsonValue.ObjectValue objectValue = jsonValue.asObject();
        if(objectValue == null) {
            return defaultMessage;
        }

        final Map<String, ?> map = objectValue.getObject();
        if(!map.containsKey("message")) {
            return defaultMessage;
        }

        // The cast assumes that the values in the object map are JsonValue instances.
        return getErrorMessageOr((JsonValue) map.get("message"), defaultMessage);
    }

    public String getThrowableMessage(final Throwable ex) {
        return errorMessages.getThrowableMessage(ex);
    }

    public String getRetrofitErrorMessage(final Response<?> response) {
        final JsonValue jsonValue = parseErrorResponse(response);
        // The fallback comes from the response itself and is used whenever the body holds no
        // usable "message" entry.
        final String defaultMessage = errorMessages.getErrorMessage(response);

        return getFieldMessage(jsonValue, defaultMessage);
    }
}
