/*
 * Implements ReportRepository on the Retrofit ReportApi. Every call picks an API instance by login
 * state and enqueues one request. Each request then routes the outcome through three overrides: a
 * transport failure, an unsuccessful response, and success. Failures become messages from the
 * shared ApiErrorHandler. Report lists are built from a ReportFilter that buildFilterRequest turns
 * into query parameters.
 */
package app.report;

import android.app.Application;
import android.text.TextUtils;

import app.report3.ReportApi;
import app.report3.ReportQuery;
import app.report3.ServiceFactory;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportSource;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Stage;

import java.util.Collections;

import app.service.Callback;
import app.service.ListCallback;

import app.report5.ResultCallback;

import model.response.NewReportEnvelope;
import model.response.NewReportResponse;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import account.storage.AppPreferences;

import app.reportlist.ReportListResponse;

import app.model.ListWithExtra;

import reportmodel.PageInfo;

public class ReportRepositoryImpl implements ReportRepository {

    private final String appName = "jaki";
    private final String moduleName = "obnelor";
    private final Application application;
    private final ApiErrorHandler errorParser;

    /**
     * Read on every call through getApi, so a login or logout takes effect on the next request
     * without rebuilding the repository.
     */
    private AppPreferences session;

    public ReportRepositoryImpl(Application application) {
        this.application = application;
        session = AppPreferences.create(application);
        // The handler gets an empty map, so it has no extra per-code mappings.
        this.errorParser = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * A null filter is replaced by an empty ReportFilter. Optional criteria are added only when
     * set, so empty lists or blank text send no parameter.
     */
    private ReportQuery buildFilterRequest(ReportFilter reportFilter) {
        ReportQuery request = new ReportQuery();
        ReportFilter filter = reportFilter == null ? new ReportFilter() : reportFilter;

        request.withReportedAt(filter.getFromDate(), filter.getToDate());
        request.withFeedbackState(filter.getFeedbackState());
        request.withMyReport(filter.isMyReport());

        if (filter.isBookmark()) {
            // A bookmark filter is expressed as the "bookmarked" state.
            request.withStates("bookmarked");
        }

        if (filter.getChannelList() != null && filter.getChannelList().size() > 0) {
            request.withSources(filter.getChannelList());
        }

        if (filter.getStatusList() != null && filter.getStatusList().size() > 0) {
            request.withLatestStages(filter.getStatusList());
        }

        if (filter.getRadius() != null && filter.getLocation() != null) {
            // The radius is multiplied by 1000 before it is sent, so a filter radius of 5 goes to
            // the API as 5000.
            int radius = filter.getRadius() * 1000;
            request.withPoi(filter.getLocation(), radius);
        }

        if (filter.getSortOption() != null) {
            request.withSort(reportFilter.getSortOption().getSort());
        }

        if (!TextUtils.isEmpty(filter.getQuery())) {
            request.withQuery(filter.getQuery());
        }

        return request;
    }

    private ReportApi createRemoteApi() {
        return ServiceFactory.createServiceWithDefaults(application, ReportApi.class);
    }

    private ReportApi createLocalApi() {
        return ServiceFactory.createService(application, ReportApi.class);
    }

    /**
     * Logged-in users get the service from ServiceFactory.createService; everyone else gets
     * createServiceWithDefaults. A new instance is built on each call.
     */
    private ReportApi getApi() {
        return session.isLoggedIn() ? createLocalApi() : createRemoteApi();
    }

    @Override
    public void loadReportDetail(String reportId, ResultCallback<NewReportResponse> callback) {
        final ReportApi api = getApi();
        Call<NewReportEnvelope> bookmark = api.addBookmark(reportId);
        bookmark.enqueue(new ResponseCallback<NewReportEnvelope>() {
            @Override
            public void onFailure(Call<NewReportEnvelope> call, Throwable t) {
                // Network-level failure: converts the throwable into a user-facing message.
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NewReportEnvelope> call, Response<NewReportEnvelope> r) {
                // The server answered but not successfully, so the message is taken from the error
                // response.
                callback.onError(errorParser.getErrorMessage(r));
            }

            @Override
            protected void onSuccess(Call<NewReportEnvelope> call, Response<NewReportEnvelope> r) {
                // Takes the report from the envelope's data field.
                callback.onSuccess(r.body().getData());
            }
        });
    }


    @Override
    public void loadReportSummary(String reportId, ResultCallback<NewReportResponse> callback) {
        final ReportApi api = getApi();
        Call<NewReportEnvelope> bookmark = api.removeBookmark(reportId);
        bookmark.enqueue(new ResponseCallback<NewReportEnvelope>() {
            @Override
            public void onFailure(Call<NewReportEnvelope> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NewReportEnvelope> call, Response<NewReportEnvelope> r) {
                callback.onError(errorParser.getErrorMessage(r));
            }

            @Override
            protected void onSuccess(Call<NewReportEnvelope> call, Response<NewReportEnvelope> r) {
                callback.onSuccess(r.body().getData());
            }
        });
    }

    @Override
    public void loadStages(ListCallback<Stage> callback) {
        final ReportApi api = getApi();
        // A limit of 0 asks for no report rows; only the response metadata is read, which lists
        // the available stages.
        api.getReports(new ReportQuery().withLimit(0).toParams()).enqueue(new ResponseCallback<ReportListResponse>() {
            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportListResponse> call, Response<ReportListResponse> r) {
                callback.onError(errorParser.getErrorMessage(r));
            }

            @Override
            protected void onSuccess(Call<ReportListResponse> call, Response<ReportListResponse> r) {
                callback.onSuccess(r.body().getMeta().getAvailableStages());
            }
        });
    }

    @Override
    public void loadReports(String page, Integer pageSize, ReportFilter filter,
                            Callback<ListWithExtra<Report, PageInfo>> callback) {
        final ReportApi api = getApi();
        // Pagination is applied on top of the filter query, so the cursor and page size always
        // come from the arguments.
        final ReportQuery query = buildFilterRequest(filter);
        query.withNext(page).withLimit(pageSize);

        api.getReports(query.toParams()).enqueue(new ResponseCallback<ReportListResponse>() {
            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportListResponse> call, Response<ReportListResponse> r) {
                callback.onError(errorParser.getErrorMessage(r));
            }

            @Override
            protected void onSuccess(Call<ReportListResponse> call, Response<ReportListResponse> r) {
                final ReportListResponse res = r.body();
                PageInfo pageInfo = new PageInfo();
                // The next cursor and the total come from the response metadata; the caller passes
                // the next cursor back as page to fetch the following page.
                pageInfo.setNext(res.getMeta().getCursor().getNext());
                pageInfo.setTotal(res.getMeta().getTotal());
                callback.onSuccess(new ListWithExtra<>(res.getReports(), pageInfo));
            }
        });
    }


    @Override
    public void loadReportSources(ListCallback<ReportSource> callback) {
        final ReportApi api = getApi();
        // Same metadata-only request as loadStages, but this one reads the available report
        // sources instead.
        api.getReports(new ReportQuery().withLimit(0).toParams()).enqueue(new ResponseCallback<ReportListResponse>() {
            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportListResponse> call, Response<ReportListResponse> r) {
                callback.onError(errorParser.getErrorMessage(r));
            }

            @Override
            protected void onSuccess(Call<ReportListResponse> call, Response<ReportListResponse> r) {
                callback.onSuccess(r.body().getMeta().getAvailableSources());
            }
        });
    }
}
