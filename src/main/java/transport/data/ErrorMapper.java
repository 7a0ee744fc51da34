/*
 * Turns failed Retrofit responses and thrown exceptions into display strings. Both methods hand
 * off to one ApiErrorHandler, which is built with an empty custom message map, so it uses its own
 * default messages.
 */
package transport.data;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

import network.ApiErrorHandler;

import retrofit2.Response;

public class ErrorMapper {
    private final Application application;
    private final ApiErrorHandler errorMapper;

    public ErrorMapper(Application application) {
        this.application = application;
        Map<String, String> errorMessages = Collections.emptyMap();
        errorMapper = new ApiErrorHandler(application, errorMessages);
    }

    public String toResponseMessage(Response<?> response) {
        return errorMapper.getErrorMessage(response);
    }

    public String toErrorMessage(Throwable t) {
        return errorMapper.getThrowableMessage(t);
    }
}
