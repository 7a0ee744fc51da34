/*
 * Supplies the choices for a report-list filter by asking the report-list endpoint for zero
 * reports and reading the option lists from the response meta. Each of the three methods sends its
 * own identical request and takes a different list from the same meta, so loading all three costs
 * three calls and nothing is cached. Failures are turned into messages by an ErrorResponseDecoder.
 * Whether the token is sent follows the same login check as ReportInteractorImpl.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportFilterBuilder;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportService;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.model.rest.ReportListResponse;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class ReportListFilterInteractorImpl implements ReportListFilterInteractor {

    private Application application;
    private ErrorResponseDecoder responseDecoder;
    private SessionHandler handler;

    /**
     * The session handler is the shared instance, so the login check sees the app-wide session.
     */
    public ReportListFilterInteractorImpl(Application application) {
        this.application = application;
        this.handler = SessionHandler.getInstance(application);
        // The decoder is built with an empty map; this class passes it no mappings of its own.
        this.responseDecoder = new ErrorResponseDecoder(application, Collections.<String, String>emptyMap());
    }

    /**
     * Gets the report channels from the meta of a list request rather than from a dedicated
     * endpoint.
     */
    @Override
    public void getChannelList(final ListInteractorListener<ReportSource> listener) {
        ReportService service = createNetworkService();
        // A limit of 0 asks for no report rows, since only the meta lists are read from this
        // response.
        Call<ReportListResponse> call = service.getReportList(new ReportFilterBuilder()
                .withLimit(0)
                .build()
        );
        call.enqueue(new SimpleCallback<ReportListResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                ReportListResponse reportListResponse = response.body();
                // The second argument is always null here; only the list itself is passed on.
                listener.onSuccess(reportListResponse.getMeta().getAvailableSources(), null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Same zero-limit request as getChannelList, reading the available stages from the meta.
     */
    @Override
    public void getStatusList(final ListInteractorListener<Stage> listener) {
        ReportService service = createNetworkService();
        Call<ReportListResponse> call = service.getReportList(new ReportFilterBuilder()
                .withLimit(0)
                .build()
        );
        call.enqueue(new SimpleCallback<ReportListResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                ReportListResponse reportListResponse = response.body();
                listener.onSuccess(reportListResponse.getMeta().getAvailableStages(), null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Same zero-limit request again, reading the available sort options that ReportInteractorImpl
     * later sends through withSort.
     */
    @Override
    public void getSortOptions(final ListInteractorListener<SortOption> listener) {
        ReportService service = createNetworkService();
        Call<ReportListResponse> call = service.getReportList(new ReportFilterBuilder()
                .withLimit(0)
                .build()
        );
        call.enqueue(new SimpleCallback<ReportListResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                ReportListResponse reportListResponse = response.body();
                listener.onSuccess(reportListResponse.getMeta().getAvailableSorts(), null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Chooses the token service for a logged-in session and the no-token one otherwise, checked at
     * every request.
     */
    protected ReportService createNetworkService() {
        if (handler.isLoggedIn()) {
            return createNetworkServiceWithToken();
        } else {
            return createNetworkServiceNoToken();
        }
    }

    protected ReportService createNetworkServiceWithToken(){
        return NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);
    }

    protected ReportService createNetworkServiceNoToken(){
        return NetworkServiceFactory.createServiceNoToken(application, ReportService.class);
    }
}
