/*
 * Fetches and submits report data for the report screens by sending asynchronous Retrofit requests
 * through a ReportService and passing the results to listener callbacks. Each method that makes a
 * request builds a new service and enqueues one call. A successful HTTP response hands the body's
 * data to onSuccess. A failed HTTP response is turned into a message by the shared
 * ErrorResponseDecoder and sent to onError, and a transport failure sends onError a message taken
 * from the throwable. The session token is attached when SessionHandler reports a login, except
 * for flagReport, flagComment and loadFlagReportCommentOption, which always ask for the token
 * service.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportFilterBuilder;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportService;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;
import id.go.evrazo.smartcity.jaki.report.model.FlagReason;
import id.go.evrazo.smartcity.jaki.report.model.FlagReport;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportParam;
import id.go.evrazo.smartcity.jaki.report.model.NewComment;
import id.go.evrazo.smartcity.jaki.report.model.NewReport;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.model.rest.ReportListResponse;
import id.go.evrazo.smartcity.jaki.utils.ImageCleanUpTask;
import id.go.evrazo.smartcity.jaki.utils.ListUtils;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ReportInteractorImpl implements ReportInteractor {

    private static final Logger logger = LoggerFactory.getLogger(ReportInteractorImpl.class);

    private static final String TEXT_PLAIN = "text/plain";

    /**
     * Kept as the Context for string lookups, service creation and the image clean-up task;
     * getContext hands out this same object.
     */
    private Application application;
    private ErrorResponseDecoder errorResponseDecoder;
    private SessionHandler sessionHandler;

    public ReportInteractorImpl(Application application) {
        this.application = application;

        // Shared session state read at every request to choose between the token and no-token
        // service.
        this.sessionHandler = SessionHandler.getInstance(application);

        Map<String, String> errorMap = new HashMap<>();
        // One decoder serves every callback in this class, both for HTTP error bodies and for
        // throwables.
        this.errorResponseDecoder = new ErrorResponseDecoder(application, errorMap);
    }

    /**
     * Pages through reports: the filter becomes query parameters, and cursor and limit are added
     * on top. The next cursor and the total from the response meta are copied into a ReportMeta,
     * so the caller passes that next value back as cursor to get the following page.
     */
    @Override
    public void getReportList(String cursor,
                              Integer limit,
                              ReportFilter filter,
                              final MetaInteractorListener<List<Report>, ReportMeta> listener) {
        final ReportService service = createNetworkService();
        ReportFilterBuilder filterBuilder = createFilterParam(filter);
        // Paging is added after the filter criteria, so cursor and limit go with every list
        // request whatever the filter holds.
        filterBuilder.withNext(cursor).withLimit(limit);

        service.getReportList(filterBuilder.build())
                .enqueue(new SimpleCallback<ReportListResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                        ReportListResponse responses = response.body();
                        // Only the next cursor and the total are carried over into the ReportMeta
                        // handed to the listener.
                        ReportMeta reportMetaInfo = new ReportMeta();
                        reportMetaInfo.setNext(responses.getMeta().getCursor().getNext());
                        reportMetaInfo.setTotal(responses.getMeta().getTotal());
                        listener.onSuccess(responses.getData(), reportMetaInfo);
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ReportListResponse> call, Response<ReportListResponse> response) {
                        listener.onError(errorResponseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ReportListResponse> call, Throwable t) {
                        listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    /**
     * Turns a ReportFilter into a ReportFilterBuilder. A null filter is replaced by a default
     * ReportFilter, so every getter below has an object to read. Date range, feedback state and
     * the my-report flag are always passed on, while the other criteria are added only when set.
     */
    private ReportFilterBuilder createFilterParam(ReportFilter filter) {
        ReportFilterBuilder builder = new ReportFilterBuilder();

        ReportFilter actualFilter;
        if (filter == null) {
            actualFilter = new ReportFilter();
        } else {
            actualFilter = filter;
        }

        builder.withReportedAt(actualFilter.getFromDate(), actualFilter.getToDate());
        builder.withFeedbackState(actualFilter.getFeedbackState());
        builder.withMyReport(actualFilter.isMyReport());
        // Bookmark mode is sent as the state value "bookmarked" and adds nothing when off.
        if(actualFilter.showBookmark()){ builder.withStates("bookmarked"); }

        // Null or empty channel lists add no sources parameter; the status list below is handled
        // the same way.
        if (actualFilter.getChannelList() != null && actualFilter.getChannelList().size() > 0) {
            builder.withSources(actualFilter.getChannelList());
        }

        if (actualFilter.getStatusList() != null && actualFilter.getStatusList().size() > 0) {
            builder.withStages(actualFilter.getStatusList());
        }

        // A location search needs both radius and location; if either is missing, no
        // point-of-interest parameter is sent.
        if (actualFilter.getRadius() != null && actualFilter.getLocation() != null) {
            // The radius is scaled by 1000 before it is sent: a radius of 3 becomes 3000. intValue
            // drops any fraction first, so 2.5 would give 2000.
            int radius = actualFilter.getRadius().intValue() * 1000;
            builder.withPoi(actualFilter.getLocation(), radius);
        }

        if (actualFilter.getSortOption() != null) {
            builder.withSort(filter.getSortOption().getSort());
        }

        // TextUtils.isEmpty treats null and "" alike, so a blank query sends no query parameter.
        if (!TextUtils.isEmpty(actualFilter.getQuery())) {
            builder.withQuery(actualFilter.getQuery());
        }

        return builder;
    }

    @Override
    public void getReportHighlight(InteractorListener<Report> listener) {
        listener.onError(application.getString(R.string.label_not_available));
    }

    /**
     * Loads one report by id and passes the body's data to onSuccess unchanged.
     */
    @Override
    public void getReportDetail(String reportId, final InteractorListener<Report> listener) {
        ReportService service = createNetworkService();
        service.getReport(reportId)
                .enqueue(new SimpleCallback<ServiceResponse<Report>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceResponse<Report>> call, Response<ServiceResponse<Report>> response) {
                        listener.onSuccess(response.body().getData());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceResponse<Report>> call, Response<ServiceResponse<Report>> response) {
                        listener.onError(errorResponseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse<Report>> call, Throwable t) {
                        listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    private void ensureNonNull(Object o, String name) throws NullPointerException {
        if (o == null) {
            throw new NullPointerException(name + " in report can not be null");
        }
    }

    /**
     * Loads the stage history of one report as a list of Stage entries.
     */
    @Override
    public void getStatusLogList(String reportId, final InteractorListener<List<Stage>> listener) {
        ReportService reportService = createNetworkService();
        reportService.getStatusLogList(reportId).enqueue(
                new SimpleCallback<ServiceListResponse<Stage>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceListResponse<Stage>> call, Response<ServiceListResponse<Stage>> response) {
                        listener.onSuccess(response.body().getData());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceListResponse<Stage>> call, Response<ServiceListResponse<Stage>> response) {
                        listener.onError(errorResponseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceListResponse<Stage>> call, Throwable t) {
                        listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
                    }
                }
        );
    }

    /**
     * Submits a new report. A 401 response goes to onAuthorizationRequired instead of onError, so
     * the caller can tell a login problem from other failures.
     */
    @Override
    public void addNewReport(NewReport newReport, final AuthInteractorListener<Report> listener) {
        ReportService service = createNetworkService();
        service.addNewReport(newReport)
                .enqueue(new SimpleCallback<ServiceResponse<Report>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceResponse<Report>> call, Response<ServiceResponse<Report>> response) {
                        listener.onSuccess(response.body().getData());
                        // Runs ImageCleanUpTask only after a successful submission, once the
                        // listener has been told; failed HTTP responses, 401s and transport
                        // failures skip it.
                        new ImageCleanUpTask().start(application);
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceResponse<Report>> call, Response<ServiceResponse<Report>> response) {
                        // Only status 401 takes the authorization path; every other failed status,
                        // 403 included, goes to onError.
                        if (response.code() == 401) {
                            listener.onAuthorizationRequired(errorResponseDecoder.getErrorMessage(response));
                        } else {
                            listener.onError(errorResponseDecoder.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse<Report>> call, Throwable t) {
                        listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    /**
     * Loads one page of comments, reverses its order with ListUtils.reverse and reports it along
     * with the total and the next cursor. For example, a page [c3, c2, c1] reaches the listener as
     * [c1, c2, c3], and the cursor fetches the next page.
     */
    @Override
    public void getCommentList(String reportId, final String cursor, int limit, final CommentInteractorListener listener) {
        ReportService reportService = createNetworkService();
        reportService.getCommentList(reportId, cursor, limit)
                .enqueue(new SimpleCallback<ServiceListResponse<Comment>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceListResponse<Comment>> call, Response<ServiceListResponse<Comment>> response) {
                        ServiceListResponse<Comment> commentServiceListResponse = response.body();
                        ServiceListMeta serviceMetaInfo = commentServiceListResponse.getMeta();
                        List<Comment> commentList =  commentServiceListResponse.getData();
                        // The total and the next cursor come from the response meta, not from the
                        // size of the page.
                        listener.onSuccess(ListUtils.reverse(commentList), serviceMetaInfo.getTotal(),  serviceMetaInfo.getCursor().getNext());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceListResponse<Comment>> call, Response<ServiceListResponse<Comment>> response) {
                        listener.onError(errorResponseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceListResponse<Comment>> call, Throwable t) {
                        listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }


    /**
     * Posts a comment on a report and passes the created Comment from the response to the
     * listener.
     */
    @Override
    public void addNewComment(String reportId, NewComment newComment, final InteractorListener<Comment> listener) {
        ReportService reportService = createNetworkService();
        reportService.addNewComment(reportId, newComment)
                .enqueue(new SimpleCallback<ServiceResponse<Comment>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceResponse<Comment>> call, Response<ServiceResponse<Comment>> response) {
                        listener.onSuccess(response.body().getData());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceResponse<Comment>> call, Response<ServiceResponse<Comment>> response) {
                        listener.onError(errorResponseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse<Comment>> call, Throwable t) {
                        listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    /**
     * Loads the report categories and forwards the list in the body as is.
     */
    @Override
    public void getCategoryList(final InteractorListener<List<Category>> listener) {

        ReportService reportService = createNetworkService();
        reportService.getCategoryList().enqueue(new SimpleCallback<ServiceListResponse<Category>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<Category>> call, Response<ServiceListResponse<Category>> response) {
                ServiceListResponse<Category> shortcutContainer = response.body();
                List<Category> shortcutList = shortcutContainer.getData();
                listener.onSuccess(shortcutList);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<Category>> call, Response<ServiceListResponse<Category>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceListResponse<Category>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Sends a flag on a report. The reason id and description are wrapped in a FlagReason, and the
     * report id goes in separately.
     */
    @Override
    public void flagReport(final FlagReportParam param, final InteractorListener<Boolean> listener) {
        String reportId = param.getReportId();
        FlagReason flagData = new FlagReason(param.getReasonId(), param.getDescription());
        // The token service is always used here, whatever the login state, unlike the
        // login-dependent createNetworkService.
        ReportService service = createNetworkServiceWithToken();
        service.flagReport(reportId, flagData).enqueue(new SimpleCallback<ServiceResponse<FlagReport>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<FlagReport>> call, Response<ServiceResponse<FlagReport>> response) {
                // The returned FlagReport is ignored; the listener only learns that the flag was
                // accepted.
                listener.onSuccess(true);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<FlagReport>> call, Response<ServiceResponse<FlagReport>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<FlagReport>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Loads the reasons a user can give when flagging a report, using the login-dependent service.
     */
    @Override
    public void loadFlagReportOption(final InteractorListener<List<FlagReportOption>> listener) {
        ReportService service = createNetworkService();
        service.getFlagReportOptionList().enqueue(new SimpleCallback<ServiceListResponse<FlagReportOption>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<FlagReportOption>> call, Response<ServiceListResponse<FlagReportOption>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<FlagReportOption>> call, Response<ServiceListResponse<FlagReportOption>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceListResponse<FlagReportOption>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Loads the reasons for flagging a comment; unlike the report reasons, this always uses the
     * token service.
     */
    @Override
    public void loadFlagReportCommentOption(final InteractorListener<List<FlagCommentOption>> listener) {
        ReportService service = createNetworkServiceWithToken();
        service.getFlagCommentOptionList().enqueue(new SimpleCallback<ServiceListResponse<FlagCommentOption>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<FlagCommentOption>> call, Response<ServiceListResponse<FlagCommentOption>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<FlagCommentOption>> call, Response<ServiceListResponse<FlagCommentOption>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceListResponse<FlagCommentOption>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Flags a single comment, so both the report id and the comment id go into the request along
     * with the FlagReason.
     */
    @Override
    public void flagComment(final FlagCommentParam param, final InteractorListener<Boolean> listener) {
        String reportId = param.getReportId();
        String commentId = param.getCommentId();
        FlagReason flagData = new FlagReason(param.getReasonId(), param.getDescription());
        ReportService service = createNetworkServiceWithToken();
        service.flagComment(reportId, commentId, flagData).enqueue(new SimpleCallback<ServiceResponse<FlagReport>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<FlagReport>> call, Response<ServiceResponse<FlagReport>> response) {
                // As with flagReport, success is reported as true and the response body is not
                // read.
                listener.onSuccess(true);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<FlagReport>> call, Response<ServiceResponse<FlagReport>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<FlagReport>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    public Context getContext() {
        return application;
    }

    public SessionHandler getSessionHandler() {
        return sessionHandler;
    }

    /**
     * Checks the login state at every call rather than caching a service, so a login or logout
     * between calls changes the next request.
     */
    protected ReportService createNetworkService() {
        if (sessionHandler.isLoggedIn()) {
            return createNetworkServiceWithToken();
        } else {
            return createNetworkServiceNoToken();
        }
    }

    /**
     * Protected, like the no-token version, so a subclass can supply its own ReportService.
     */
    protected ReportService createNetworkServiceWithToken(){
        return NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);
    }

    protected ReportService createNetworkServiceNoToken(){
        return NetworkServiceFactory.createServiceNoToken(application, ReportService.class);
    }

}
