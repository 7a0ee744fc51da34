/*
 * Requests report statistics asynchronously through Retrofit and hands the outcome to a Callback.
 * loadStatistic picks a StatisticApi client through selectApi, enqueues the call, and sends each
 * ResponseCallback outcome to the callback: the success path (with or without a body), the
 * error-response path and the transport-failure path. Each load reads the session from
 * AppPreferences, which is created once in the constructor. Success delivers a ReportStatistic;
 * every other outcome delivers a message string.
 */
package report3;

import android.app.Application;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.R;
import resources.StringIds;

import id.go.evrazo.smartcity.jaki.statistic.model.rest.ReportStatisticResponse;

import java.util.Collections;

import report2.ReportStatistic;

import app.service.Callback;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

import account.storage.AppPreferences;

import app.statistic.StatisticApi;

public class ReportStatisticRepository implements ReportStatisticLoader {
    private final Application application;
    private final AppPreferences session;
    private final ApiErrorHandler errorHandler;

    public ReportStatisticRepository(@NonNull Application application) {
        this.application = application;
        this.session = AppPreferences.create(application);
        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    @Override
    public void loadStatistic(@NonNull Callback<ReportStatistic> cb) {
        // The client is chosen on every load, so logging in or out between loads switches the API
        // without building a new repository.
        StatisticApi api = selectApi();
        Call<ReportStatisticResponse> call = api.fetchReportStatistic();

        call.enqueue(new ResponseCallback<ReportStatisticResponse>() {
            @Override
            protected void onSuccess(@NonNull Call<ReportStatisticResponse> call, @NonNull Response<ReportStatisticResponse> response) {
                ReportStatisticResponse responseData = response.body();
                // A successful response can still have no body; that case goes to onError with a
                // generic string resource, so onSuccess never receives a statistic built from
                // null.
                if (responseData != null) {
                    ReportStatistic statistic = responseData.toStatistic();
                    cb.onSuccess(statistic);
                } else {
                    String errorMessage = application.getString(R.string.statistic_generic_error);
                    cb.onError(errorMessage);
                }
            }

            @Override
            protected void onError(@NonNull Call<ReportStatisticResponse> call, @NonNull Response<ReportStatisticResponse> response) {
                // This path carries a Response, so the message comes from the response; onFailure
                // below has only a Throwable and asks the handler for that instead.
                String errorMessage = errorHandler.getErrorMessage(response);
                cb.onError(errorMessage);
            }

            @Override
            public void onFailure(@NonNull Call<ReportStatisticResponse> call, @NonNull Throwable t) {
                String errorMessage = errorHandler.getThrowableMessage(t);
                cb.onError(errorMessage);
            }
        });
    }

    @NonNull
    protected StatisticApi selectApi() {
        // The factory methods are protected and non-final, so a subclass can change which client
        // each session state gets.
        if (session.isLoggedIn()) {
            return createAuthApi();
        } else {
            return createApi();
        }
    }

    @NonNull
    protected StatisticApi createApi() {
        return ServiceFactory.createPublicService(application, StatisticApi.class);
    }

    @NonNull
    protected StatisticApi createAuthApi() {
        return ServiceFactory.createTokenRefreshingService(application, StatisticApi.class);
    }
}
