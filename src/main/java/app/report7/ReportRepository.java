/*
 * Implements ReportApi over a Retrofit service from ServiceFactory, chosen per request by login
 * state. Each method builds a Call, enqueues it, and routes the three outcomes ResponseCallback
 * reports (transport failure, error response, success) to the caller's onError or onSuccess, with
 * ApiErrorHandler producing the error text. The list methods first translate a ReportFilter into
 * ReportQuery parameters, then pair the returned reports with a PageInfo built from the response's
 * meta block. The single-item calls hand back only the data field of the response body.
 */
package app.report7;

import android.app.Application;
import android.text.TextUtils;

import account.storage.AppPreferences;

import app.model.ListWithExtra;

import app.report3.ReportQuery;
import app.report3.ServiceFactory;

import app.report5.ResultCallback;

import app.report6.ReportStatusHolder;

import app.reportlist.ReportListResponse;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.StatusLaporan;

import model.response.NewReportEnvelope;
import model.response.NewReportResponse;

import network.ApiErrorHandler;
import network.ResponseCallback;

import reportmodel.PageInfo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Collections;

public class ReportRepository implements ReportApi {

    private final String jakiAppKey = "jaki";
    private final String obnelorAppKey = "obnelor";
    private final Application context;
    /**
     * Read on every request by getApi, so logging in or out changes which service the next call
     * uses.
     */
    private AppPreferences session;
    /**
     * Turns Throwables and error responses into the message strings passed to onError.
     */
    private final ApiErrorHandler errorMapper;

    public ReportRepository(Application application) {
        context = application;
        session = AppPreferences.create(application);
        errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * A null filter is replaced by a default ReportFilter, so every field is read from a non-null
     * object. Each optional criterion is added only when set: an empty channel or status list, a
     * blank query, or a radius without a location adds nothing to the query.
     */
    private ReportQuery buildReportQuery(ReportFilter filter) {
        ReportQuery q = new ReportQuery();
        ReportFilter inputFilter;
        if (filter == null) {
            inputFilter = new ReportFilter();
        } else {
            inputFilter = filter;
        }
        q.withReportedAt(inputFilter.getFromDate(), inputFilter.getToDate());
        q.withFeedbackState(inputFilter.getFeedbackState());
        q.withMyReport(inputFilter.isMyReport());
        // Bookmark mode is expressed as the state value bookmarked, not as a separate parameter.
        if (inputFilter.isBookmark()) {
            q.withStates("bookmarked");
        }
        if (inputFilter.getChannelList() != null && inputFilter.getChannelList().size() > 0) {
            q.withSources(inputFilter.getChannelList());
        }
        if (inputFilter.getStatusList() != null && inputFilter.getStatusList().size() > 0) {
            q.withLatestStages(inputFilter.getStatusList());
        }
        // Radius and location must both be present; either one alone is ignored.
        if (inputFilter.getRadius() != null && inputFilter.getLocation() != null) {
            // The radius is scaled by 1000 into the meters value, so a radius of 5 gives 5000 for
            // withPoi.
            int meters = inputFilter.getRadius() * 1000;
            q.withPoi(inputFilter.getLocation(), meters);
        }
        if (inputFilter.getSortOption() != null) {
            q.withSort(filter.getSortOption().getSort());
        }
        // TextUtils.isEmpty is true for both null and the empty string, so either leaves the text
        // query unset.
        if (!TextUtils.isEmpty(inputFilter.getQuery())) {
            q.withQuery(inputFilter.getQuery());
        }
        return q;
    }

    private app.report3.ReportApi createGuestApi() {
        return ServiceFactory.createServiceWithDefaults(context, app.report3.ReportApi.class);
    }

    private app.report3.ReportApi createUserApi() {
        return ServiceFactory.createService(context, app.report3.ReportApi.class);
    }

    /**
     * Builds a fresh service on each call: logged-in sessions get createService, guests get
     * createServiceWithDefaults.
     */
    private app.report3.ReportApi getApi() {
        if (session.isLoggedIn()) {
            return createUserApi();
        } else {
            return createGuestApi();
        }
    }

    @Override
    public void getReportDetail(String reportId, ResultCallback<NewReportResponse> callback) {
        // Sends addBookmark for the given id and, on success, hands the envelope's data to the
        // callback.
        Call<NewReportEnvelope> call = getApi().addBookmark(reportId);
        call.enqueue(new ResponseCallback<NewReportEnvelope>() {
            @Override
            public void onFailure(Call<NewReportEnvelope> call, Throwable t) {
                // Transport failures arrive here as a Throwable rather than as a response.
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NewReportEnvelope> call, Response<NewReportEnvelope> rawResponse) {
                callback.onError(errorMapper.getErrorMessage(rawResponse));
            }

            @Override
            protected void onSuccess(Call<NewReportEnvelope> call, Response<NewReportEnvelope> rawResponse) {
                // The caller receives only the envelope's data, not the envelope itself.
                NewReportEnvelope response = rawResponse.body();
                callback.onSuccess(response.getData());
            }
        });
    }

    @Override
    public void getReportSummary(String reportId, ResultCallback<NewReportResponse> callback) {
        // Same flow as getReportDetail, but the request is removeBookmark.
        Call<NewReportEnvelope> call = getApi().removeBookmark(reportId);
        call.enqueue(new ResponseCallback<NewReportEnvelope>() {

            @Override
            public void onFailure(Call<NewReportEnvelope> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NewReportEnvelope> call, Response<NewReportEnvelope> rawResponse) {
                callback.onError(errorMapper.getErrorMessage(rawResponse));
            }

            @Override
            protected void onSuccess(Call<NewReportEnvelope> call, Response<NewReportEnvelope> rawResponse) {
                NewReportEnvelope response = rawResponse.body();
                callback.onSuccess(response.getData());
            }
        });
    }

    @Override
    public void listReportsPaged(String token, Integer limit, ReportFilter filter, String type, ReportCallback<ListWithExtra<Report, PageInfo>> callback) {
        app.report3.ReportApi api = getApi();
        // The filter is translated first, then the cursor token and limit are added, so paging
        // values travel in the same parameter set as the filter criteria.
        ReportQuery q = buildReportQuery(filter);
        q.withNext(token).withLimit(limit);
        // Sent through getFeedbackReports; the other two list methods differ only in which service
        // method they call.
        Call<ReportListResponse> call = api.getFeedbackReports(q.toParams(), 1, type);
        call.enqueue(new ResponseCallback<ReportListResponse>() {
            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportListResponse> call, Response<ReportListResponse> rawResponse) {
                callback.onError(errorMapper.getErrorMessage(rawResponse));
            }

            @Override
            protected void onSuccess(Call<ReportListResponse> call, Response<ReportListResponse> rawResponse) {
                ReportListResponse response = rawResponse.body();
                // PageInfo copies the cursor's next token and the meta total. For example, meta
                // total 42 with next token t2 yields PageInfo next t2 and total 42, and t2 can be
                // passed back as token to request the following page.
                PageInfo pageInfo = new PageInfo();
                pageInfo.setNext(response.getMeta().getCursor().getNext());
                pageInfo.setTotal(response.getMeta().getTotal());
                callback.onSuccess(new ListWithExtra<>(response.getReports(), pageInfo));
            }
        });
    }

    @Override
    public void listReports(String token, Integer limit, ReportFilter filter, String type, ReportCallback<ListWithExtra<Report, PageInfo>> callback) {
        app.report3.ReportApi api = getApi();
        ReportQuery q = buildReportQuery(filter);
        q.withNext(token).withLimit(limit);
        // Same query building as listReportsPaged, sent through getReports.
        Call<ReportListResponse> call = api.getReports(q.toParams(), type);
        call.enqueue(new ResponseCallback<ReportListResponse>() {
            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportListResponse> call, Response<ReportListResponse> rawResponse) {
                callback.onError(errorMapper.getErrorMessage(rawResponse));
            }

            @Override
            protected void onSuccess(Call<ReportListResponse> call, Response<ReportListResponse> rawResponse) {
                ReportListResponse response = rawResponse.body();
                PageInfo pageInfo = new PageInfo();
                pageInfo.setNext(response.getMeta().getCursor().getNext());
                pageInfo.setTotal(response.getMeta().getTotal());
                callback.onSuccess(new ListWithExtra<>(response.getReports(), pageInfo));
            }
        });
    }

    @Override
    public void listReportsWithStatus(String token, Integer limit, ReportFilter filter, String type, ReportCallback<ListWithExtra<Report, PageInfo>> callback) {
        app.report3.ReportApi api = getApi();
        ReportQuery q = buildReportQuery(filter);
        q.withNext(token).withLimit(limit);
        // Same flow again, sent through getMyReports.
        Call<ReportListResponse> call = api.getMyReports(q.toParams(), 1, type);
        call.enqueue(new ResponseCallback<ReportListResponse>() {

            @Override
            public void onFailure(Call<ReportListResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportListResponse> call, Response<ReportListResponse> rawResponse) {
                callback.onError(errorMapper.getErrorMessage(rawResponse));
            }

            @Override
            protected void onSuccess(Call<ReportListResponse> call, Response<ReportListResponse> rawResponse) {
                ReportListResponse response = rawResponse.body();
                PageInfo pageInfo = new PageInfo();
                pageInfo.setNext(response.getMeta().getCursor().getNext());
                pageInfo.setTotal(response.getMeta().getTotal());
                callback.onSuccess(new ListWithExtra<>(response.getReports(), pageInfo));
            }
        });
    }

    @Override
    public void getReportStatus(ReportCallback<StatusLaporan> callback) {
        app.report3.ReportApi api = getApi();
        // Calls the service's getReportSummary and unwraps the holder's data into a StatusLaporan
        // for the callback.
        Call<ReportStatusHolder> call = api.getReportSummary();
        call.enqueue(new ResponseCallback<ReportStatusHolder>() {
            @Override
            public void onFailure(Call<ReportStatusHolder> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ReportStatusHolder> call, Response<ReportStatusHolder> rawResponse) {
                callback.onError(errorMapper.getErrorMessage(rawResponse));
            }

            @Override
            protected void onSuccess(Call<ReportStatusHolder> call, Response<ReportStatusHolder> rawResponse) {
                ReportStatusHolder response = rawResponse.body();
                callback.onSuccess(response.getData());
            }
        });
    }
}
