/*
 * Submits reports and loads report categories through a ReportApi service rebuilt on each call.
 * Whether the service comes from ServiceFactory.createService or createServiceWithDefaults depends
 * on the stored login state at call time. Both operations enqueue a Retrofit call and translate
 * the outcome into ResultCallback terms: the response's data on success, or a message string from
 * ApiErrorHandler for error responses and failures.
 */
package app.report8;

import account.storage.AppPreferences;

import android.app.Application;

import app.report3.ReportApi;
import app.report3.ServiceFactory;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReport;

import java.util.Collections;
import java.util.List;

import network.ApiErrorHandler;
import network.ResponseCallback;

import reportresponse.CategoryListResponse;
import reportresponse.NewReportResponse;
import reportresponse.ReportDataResponse;

import retrofit2.Call;
import retrofit2.Response;

public class NewReportRepositoryImpl implements NewReportRepository {

    private final String appCode;
    private final String projectCode;
    private final Application application;
    private final ApiErrorHandler errorHandler;
    private AppPreferences session;

    public NewReportRepositoryImpl(Application application) {
        this.appCode = "cityapp";
        this.projectCode = "walletapp";
        this.application = application;

        this.session = AppPreferences.create(application);

        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    private ReportApi createRemoteApi() {
        return ServiceFactory.createServiceWithDefaults(application, ReportApi.class);
    }

    private ReportApi createLocalApi() {
        return ServiceFactory.createService(application, ReportApi.class);
    }

    /**
     * Logged-in sessions use createService, others createServiceWithDefaults; nothing is cached,
     * so a login change applies to the next call.
     */
    private ReportApi getApi() {
        if (session.isLoggedIn()) {
            return createLocalApi();
        } else {
            return createRemoteApi();
        }
    }

    @Override
    public void submitReport(NewReport newReport, ResultCallback<NewReportResponse> callback) {
        // The call is enqueued, so this method returns before the report is sent; the callback
        // fires on Retrofit's callback executor.
        final Call<ReportDataResponse> call = this.getApi().createReport(newReport);

        call.enqueue(new ResponseCallback<ReportDataResponse>() {
            @Override
            protected void onSuccess(Call<ReportDataResponse> call, Response<ReportDataResponse> response) {
                // The data field of the report wrapper is passed on unchanged; the outer response
                // object is discarded.
                callback.onSuccess(response.body().getData());
            }

            @Override
            protected void onError(Call<ReportDataResponse> call, Response<ReportDataResponse> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ReportDataResponse> call, Throwable t) {
                // Network or conversion failures arrive here rather than in onError and are turned
                // into a message from the throwable.
                callback.onError(errorHandler.getThrowableMessage(t));
            }
        });
    }

    @Override
    public void loadCategories(ResultCallback<List<Category>> callback) {
        final Call<CategoryListResponse> call = this.getApi().getReportCategories();

        call.enqueue(new ResponseCallback<CategoryListResponse>() {
            @Override
            protected void onSuccess(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                // Delivers the category list taken from the response wrapper's data field.
                callback.onSuccess(response.body().getData());
            }

            @Override
            protected void onError(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }
        });

    }
}
