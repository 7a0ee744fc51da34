/*
 * Supplies error strings to callers. HTTP and exception messages are delegated to a lazily created
 * ApiErrorHandler with no code overrides, while the remaining methods format resource strings
 * directly.
 */
package network;

import android.app.Application;
import android.content.res.Resources;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import common.R;
import app.feature.FeatureProviders;
import retrofit2.Response;

public final class ErrorMessages {
    private static final Logger log = LoggerFactory.getLogger(ErrorMessages.class);
    private final Application application;
    private final Resources resources;
    private ApiErrorHandler errorHandler;

    public ErrorMessages(Application application) {
        this.application = application;
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    public String getThrowableMessage(Throwable t) {
        return getErrorHandler().getThrowableMessage(t);
    }

    public String getErrorMessage(Response<?> httpResp) {
        return getErrorHandler().getErrorMessage(httpResp);
    }

    public String getMessageWithArg(String arg1) {
        return resources.getString(R.string.app_api_err_http, arg1);
    }

    public String getMessageWithCode(int code) {
        // Produces the same text as ApiErrorHandler's last-resort message, e.g. 404 formatted into
        // the HTTP-code string.
        return resources.getString(R.string.app_api_err_http_code, code);
    }

    /**
     * Synchronized so that concurrent first calls share one handler instead of each building its
     * own.
     */
    public synchronized ApiErrorHandler getErrorHandler() {
        if (errorHandler == null) {
            errorHandler = new ApiErrorHandler(application);
        }

        return errorHandler;
    }

    public String getParseErrorMessage() {
        // This is the same string ApiErrorHandler returns for JSON parse exceptions.
        return resources.getString(R.string.app_api_err_response);
    }
}
