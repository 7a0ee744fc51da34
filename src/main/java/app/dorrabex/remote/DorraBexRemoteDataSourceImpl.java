/*
 * Posts a ClientConfig to the generate endpoint and passes the outcome to a Callback. The service
 * is chosen on each call from the login state: logged-in sessions use the fallback builder, and
 * all others use the primary builder, each keyed by apiTarget. Network failures and error
 * responses are both turned into messages by the ApiErrorHandler and reported through onError.
 */
package app.dorrabex.remote;

import android.app.Application;

import java.util.Collections;

import account.storage.AppPreferences;

import api.ApiClient;
import api.GenerateService;

import app.badge.model.ClientConfig;
import app.badge.model.UploadResult;

import app.service.Callback;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * apiTarget is always "dorrabex", so only the ApiClient services are chosen. The ServiceFactory
 * branches run only for other targets.
 */
public class DorraBexRemoteDataSourceImpl implements DorraBexRemoteDataSource {

    private final String apiTarget = "dorrabex";
    private final Application application;
    private final ApiErrorHandler errorMapper;
    /**
     * Checked on every post, so logging in or out between calls changes which service the next
     * call uses.
     */
    private AppPreferences sessionManager;

    public DorraBexRemoteDataSourceImpl(Application application) {
        this.application = application;
        this.sessionManager = AppPreferences.create(application);
        this.errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    private GenerateService createPrimaryService(String target) {
        if (target.equals("dorrabex")) {
            return ApiClient.createRawService(application, GenerateService.class);
        }
        return ServiceFactory.createPublicService(application, GenerateService.class);
    }

    private GenerateService createFallbackService(String target) {
        if (target.equals("dorrabex")) {
            return ApiClient.createService(application, GenerateService.class);
        }
        return ServiceFactory.createTokenRefreshingService(application, GenerateService.class);
    }

    /**
     * A logged-in session uses createFallbackService, which for "dorrabex" gives
     * ApiClient.createService. Otherwise it uses ApiClient.createRawService.
     */
    private GenerateService resolveService(String target) {
        if (sessionManager.isLoggedIn()) {
            return createFallbackService(target);
        }
        return createPrimaryService(target);
    }

    @Override
    public void post(ClientConfig config, Callback<UploadResult> callback) {
        // Resolved per call rather than in the constructor, so the service always follows the
        // current login state.
        GenerateService service = resolveService(apiTarget);

        service.generate("application/json", config).enqueue(new ResponseCallback<UploadResult>() {
            @Override
            protected void onSuccess(Call<UploadResult> call, Response<UploadResult> response) {
                // The body is passed on as is. Retrofit can give a null body for a successful
                // response with no content, so the callback must accept null.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UploadResult> call, Throwable throwable) {
                // Handles failures where no HTTP response arrived, such as a lost connection. The
                // throwable is mapped to a message.
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<UploadResult> call, Response<UploadResult> response) {
                // Receives the responses that ResponseCallback routes to onError. The message is
                // derived from the response by errorMapper.
                callback.onError(errorMapper.getErrorMessage(response));
            }
        });
    }
}
