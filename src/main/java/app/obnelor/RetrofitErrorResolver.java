/*
 * Turns failed Retrofit responses and thrown exceptions into user-facing strings, taken either
 * from the server's error JSON or from Android resources. The three response methods share one
 * sequence: parse the error body into ErrorResponse, pick a message from it, let messageOverrides
 * replace it by key, and fall back to an HTTP-status string formatted with the response code.
 * getErrorMessage reads the error block and keys overrides by the message itself, while
 * getErrorDetail and getErrorMessageFromBody read the meta block and key them by its code. The
 * Gson instance is created lazily when none is passed in.
 */
package app.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import wp.ErrorMeta;
import wp.ErrorResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import id.go.evrazo.smartcity.jaki.common.service.F5RequestRejectedException;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import network.GsonProvider;

import retrofit2.Response;

import app.image.options.StyleIds;

public class RetrofitErrorResolver {
	private static final Logger LOG = LoggerFactory.getLogger(RetrofitErrorResolver.class);
	private Map<String, String> messageOverrides;
	private Application application;
	private Gson gson;

	public RetrofitErrorResolver(Application application, Map<String, String> messageOverrides) {
		// Passes a null Gson, so getGson builds one on first use.
		this(application, null, messageOverrides);
	}

	public RetrofitErrorResolver(Application application, Gson gson, Map<String, String> messageOverrides) {
		this.gson = gson;
		this.application = application;
		this.messageOverrides = messageOverrides;
	}

	/**
	 * Returns null when the body is not a JSON error object or is empty; a null errorBody is not
	 * caught and ends in a NullPointerException.
	 */
	private ErrorResponse parseErrorBody(Response<?> response) {
		ErrorResponse errorResponse = null;
		try {
			errorResponse = getGson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
		} catch (JsonParseException e) {
			// body is not an error object
		}
		return errorResponse;
	}

	private Gson getGson() {
		if (gson == null) {
			gson = GsonProvider.createGson();
		}
		return gson;
	}

	public String getErrorMessage(Response<?> response) {
		String message = null;
		ErrorResponse errorResponse = parseErrorBody(response);
		LOG.debug("Error:{}", errorResponse);
		if (errorResponse != null && errorResponse.getError() != null) {
			errorResponse.getError().getCode();
			message = errorResponse.getError().getMessage();
		}

		// A null message is still passed to get, so the override map must accept null keys.
		String override = messageOverrides.get(message);
		if (override != null) {
			message = override;
		}
		// A 502 with a non-JSON body, for example, yields the error_http_status text formatted
		// with 502.
		if (message == null) {
			message = application.getString(StyleIds.error_http_status, response.code());
		}
		return message;
	}

	public ErrorMeta getErrorDetail(Response<?> response) {
		String message = null;
		String code = null;
		ErrorResponse errorResponse = parseErrorBody(response);
		LOG.debug("Error:{}", errorResponse);

		if (errorResponse != null && errorResponse.getMeta() != null) {
			message = errorResponse.getMeta().getMessage();
			code = errorResponse.getMeta().getCode();
		}

		// Here overrides are keyed by the meta code, not by the message text.
		String override = messageOverrides.get(code);
		if (override != null) {
			message = override;
		}
		if (message == null) {
			message = application.getString(StyleIds.error_http_status, response.code());
		}
		// The meta goes back with the message worked out above; the server's code and try_again stay.
		JsonObject meta = errorResponse != null && errorResponse.getMeta() != null
				? getGson().toJsonTree(errorResponse.getMeta()).getAsJsonObject() : new JsonObject();
		meta.addProperty("message", message);
		// Round-tripping through JSON carries over every meta field Gson serializes, without
		// copying each one by hand.
		return getGson().fromJson(meta, ErrorMeta.class);
	}

	public String getErrorMessageFromBody(Response<?> response) {
		String message = null;
		String code = null;
		ErrorResponse errorResponse = parseErrorBody(response);
		LOG.debug("Error:{}", errorResponse);
		if (errorResponse != null && errorResponse.getMeta() != null) {
			message = errorResponse.getMeta().getMessage();
			code = errorResponse.getMeta().getCode();
		}

		String override = messageOverrides.get(code);
		if (override != null) {
			message = override;
		}
		if (message == null) {
			message = application.getString(StyleIds.error_http_status, response.code());
		}
		return message;
	}

	public String getExceptionMessage(Throwable throwable) {
		LOG.warn("Retrofit exception", throwable);
		String message;
		try {
			// Rethrows so that the catch clauses can dispatch on the throwable's type.
			// MalformedJsonException, SocketTimeoutException and EOFException are all IOException
			// subclasses, so they must come before the IOException clause to get their own
			// messages.
			throw throwable;
		} catch(MalformedJsonException | JsonParseException e) {
			message = application.getString(StyleIds.error_invalid_response);
		} catch(NullPointerException e) {
			// A NullPointerException thrown while handling the response gets the null-response
			// text.
			message = application.getString(StyleIds.error_null_response);
		} catch (F5RequestRejectedException e) {
			message = application.getString(StyleIds.error_request_rejected, e.getSupportId());
		} catch (SocketTimeoutException e) {
			message = application.getString(StyleIds.error_timeout);
		} catch (EOFException e) {
			message = application.getString(StyleIds.error_end_of_stream);
		} catch (IOException e) {
			message = application.getString(StyleIds.error_network);
		} catch (Throwable e) {
			// Any other throwable reports its simple class name, e.g. "IllegalStateException".
			message = application.getString(StyleIds.error_unexpected, e.getClass().getSimpleName());
		}
		return message;
	}

}
