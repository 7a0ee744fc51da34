/*
 * Implements the report API by forwarding each call to a Retrofit service obtained from
 * ServiceFactory and translating the outcome into the caller's callback. The public methods share
 * a three-way shape. Each picks a client through api() and enqueues the request. The caller then
 * gets the response wrapper's data through onSuccess, a message built by errorMapper from the
 * error response through onError, or a message built from the thrown exception through onError.
 * Only getComments differs: it assembles a PageInfo from the response metadata before handing back
 * a ListWithExtra. No result is stored, so every call enqueues a fresh request.
 */
package app.report5;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanKomentarRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanLaporanRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.NewComment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.Collections;
import java.util.List;

import app.model.ListWithExtra;
import app.service.Callback;
import app.report3.ServiceFactory;

import account.storage.AppPreferences;

import model.response.CommentListEnvelope;
import model.response.DataImprovementEnvelope;
import model.response.NewReportEnvelope;
import model.response.NewReportResponse;
import model.response.RejectedCommentReasonsEnvelope;
import model.response.RejectedReportReasonsEnvelope;
import model.response.ReportDetailEnvelope;
import model.response.ReportFeedbackBody;
import model.response.ReportHistoryEnvelope;
import model.response.ReportIdEnvelope;
import model.response.ReportIdResponse;
import model.response.ReportLinkEnvelope;
import model.response.ReportLinkResponse;
import model.response.ReportRefEnvelope;
import model.response.ReportRefResponse;
import model.response.ReportStatusEnvelope;
import model.response.ReportStatusResponse;

import network.ApiErrorHandler;
import network.ResponseCallback;

import reportmodel.PageInfo;

import retrofit2.Call;
import retrofit2.Response;

public class ReportRepository implements ReportApi {
    /**
     * Kept so the service can be requested on each call, and used at construction to open the
     * preferences store and the error mapper.
     */
    private final Application application;
    /**
     * Turns both kinds of failure into the String message that every callback's onError receives;
     * one instance is shared by all requests.
     */
    private final ApiErrorHandler errorMapper;
    /**
     * Read on each request by api(), so login state is checked at call time rather than fixed when
     * the repository is built.
     */
    private AppPreferences sessionManager;
    private final String appPrefix = "jaki";
    private final String appName = "obnelor";

    /**
     * The application is used right away to open preferences and build the error mapper, and again
     * on every request to obtain a service.
     */
    public ReportRepository(Application application) {
        this.application = application;
        this.sessionManager = AppPreferences.create(application);
        this.errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Asks ServiceFactory for the variant built with defaults; api() falls back to this one when
     * no session is logged in.
     */
    private app.report3.ReportApi guestApi() {
        return ServiceFactory.createServiceWithDefaults(application, app.report3.ReportApi.class);
    }

    /**
     * Asks ServiceFactory for the standard service; api() returns this one while a session is
     * logged in.
     */
    private app.report3.ReportApi userApi() {
        return ServiceFactory.createService(application, app.report3.ReportApi.class);
    }

    // Uses the authenticated client when a user session exists, the guest client otherwise.
    private app.report3.ReportApi api() {
        // ServiceFactory is asked for a service on every call. A login or logout between two
        // requests therefore changes which client the next request uses.
        if (sessionManager.isLoggedIn()) {
            return userApi();
        }
        return guestApi();
    }

    @Override
    public void addBookmark(String id, ResultCallback<NewReportResponse> callback) {
        // enqueue returns immediately, so this method finishes before the request does, and the
        // callback fires later.
        api().addBookmark(id).enqueue(new ResponseCallback<NewReportEnvelope>() {
            @Override
            public void onFailure(Call<NewReportEnvelope> call, Throwable throwable) {
                // A failure here carries a Throwable and no response, so the message is derived
                // from the exception.
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<NewReportEnvelope> call, Response<NewReportEnvelope> response) {
                // Responses that ResponseCallback routes here still exist, so the message is
                // derived from the response rather than from an exception.
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<NewReportEnvelope> call, Response<NewReportEnvelope> response) {
                // Only the wrapper's data field reaches the caller; any other fields in the
                // envelope are dropped.
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void removeBookmark(String id, ResultCallback<NewReportResponse> callback) {
        // Same shape, envelope and result type as addBookmark, so both bookmark actions hand back
        // a NewReportResponse.
        api().removeBookmark(id).enqueue(new ResponseCallback<NewReportEnvelope>() {
            @Override
            public void onFailure(Call<NewReportEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<NewReportEnvelope> call, Response<NewReportEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<NewReportEnvelope> call, Response<NewReportEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }


    @Override
    public void reportComment(String id, String reportId, LaporkanKomentarRequest req, ResultCallback<ReportRefResponse> callback) {
        // Both ids and the request body go to the service's reportComment unchanged and in the
        // order received.
        api().reportComment(id, reportId, req).enqueue(new ResponseCallback<ReportRefEnvelope>() {
            @Override
            public void onFailure(Call<ReportRefEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportRefEnvelope> call, Response<ReportRefEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportRefEnvelope> call, Response<ReportRefEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void getReportHistory(String id, ResultCallback<List<ReportHistory>> callback) {
        // Backed by the service's getStageHistory; the history list is handed on exactly as the
        // envelope holds it.
        api().getStageHistory(id).enqueue(new ResponseCallback<ReportHistoryEnvelope>() {
            @Override
            public void onFailure(Call<ReportHistoryEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportHistoryEnvelope> call, Response<ReportHistoryEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportHistoryEnvelope> call, Response<ReportHistoryEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void unlikeReport(String id, ResultCallback<ReportLinkResponse> callback) {
        // Shares ReportLinkEnvelope with likeReport, so either toggle gives the caller the same
        // result type.
        api().unlikeReport(id).enqueue(new ResponseCallback<ReportLinkEnvelope>() {
            @Override
            public void onFailure(Call<ReportLinkEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportLinkEnvelope> call, Response<ReportLinkEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportLinkEnvelope> call, Response<ReportLinkEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void likeReport(String id, ResultCallback<ReportLinkResponse> callback) {
        // Mirror of unlikeReport: same envelope, same error handling, same unwrapping of data.
        api().likeReport(id).enqueue(new ResponseCallback<ReportLinkEnvelope>() {
            @Override
            public void onFailure(Call<ReportLinkEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportLinkEnvelope> call, Response<ReportLinkEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportLinkEnvelope> call, Response<ReportLinkEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void getImprovements(ResultCallback<List<DataImprovementResponse>> callback) {
        // Takes no id; the list comes from getReportImprovements and is passed on as received.
        api().getReportImprovements().enqueue(new ResponseCallback<DataImprovementEnvelope>() {
            @Override
            public void onFailure(Call<DataImprovementEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<DataImprovementEnvelope> call, Response<DataImprovementEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataImprovementEnvelope> call, Response<DataImprovementEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }


    @Override
    public void postComment(String id, NewComment comment, ResultCallback<ReportIdResponse> callback) {
        // Sends the comment through createComment; on success the caller gets the ReportIdResponse
        // held in the envelope's data.
        api().createComment(id, comment).enqueue(new ResponseCallback<ReportIdEnvelope>() {
            @Override
            public void onFailure(Call<ReportIdEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportIdEnvelope> call, Response<ReportIdEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportIdEnvelope> call, Response<ReportIdEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }


    @Override
    public void postFeedback(String id,
                                   ReportFeedbackRequest req,
                                   ResultCallback<ReportFeedbackRequest> callback) {
        // sendFeedback answers with a ReportFeedbackBody. Its data is handed back as a
        // ReportFeedbackRequest, the type the callback expects.
        api().sendFeedback(id, req).enqueue(new ResponseCallback<ReportFeedbackBody>() {
            @Override
            public void onFailure(Call<ReportFeedbackBody> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportFeedbackBody> call, Response<ReportFeedbackBody> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportFeedbackBody> call, Response<ReportFeedbackBody> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void getReport(String id, ResultCallback<Report> callback) {
        api().getReport(id).enqueue(new ResponseCallback<ReportDetailEnvelope>() {
            @Override
            public void onFailure(Call<ReportDetailEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportDetailEnvelope> call, Response<ReportDetailEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportDetailEnvelope> call, Response<ReportDetailEnvelope> response) {
                // Unwrapped into a local first, but passed on unchanged; any further processing of
                // the report would go between these two lines.
                var data = response.body().getData();
                callback.onSuccess(data);
            }
        });

    }

    @Override
    public void getReportReasons(ResultCallback<List<AlasanLaporanTidakLayak>> callback) {
        // Fetches the reason list for flagging a report, the companion to reportReport, which
        // sends the flag request.
        api().getInappropriateReasons().enqueue(new ResponseCallback<RejectedReportReasonsEnvelope>() {
            @Override
            public void onFailure(Call<RejectedReportReasonsEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<RejectedReportReasonsEnvelope> call, Response<RejectedReportReasonsEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<RejectedReportReasonsEnvelope> call, Response<RejectedReportReasonsEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void reportReport(String id, LaporkanLaporanRequest req, ResultCallback<ReportStatusResponse> callback) {
        // Sends the flag request via reportInappropriate; success yields the status wrapper's
        // data.
        api().reportInappropriate(id, req).enqueue(new ResponseCallback<ReportStatusEnvelope>() {
            @Override
            public void onFailure(Call<ReportStatusEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<ReportStatusEnvelope> call, Response<ReportStatusEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ReportStatusEnvelope> call, Response<ReportStatusEnvelope> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    @Override
    public void getComments(String id,
                            String sortBy,
                            Integer page,
                            Callback<ListWithExtra<Comment, PageInfo>> callback) {

        // Sends the id and page number to getReportComments. Results go through
        // app.service.Callback, whose onError also takes the mapped String message.
        api().getReportComments(id, page).enqueue(new ResponseCallback<CommentListEnvelope>() {
            @Override
            public void onFailure(Call<CommentListEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<CommentListEnvelope> call, Response<CommentListEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<CommentListEnvelope> call, Response<CommentListEnvelope> response) {
                var body = response.body();
                // Copies the paging metadata out of the envelope: cursor.next and total. For
                // example, with a total of 25 and a next cursor present, the caller receives this
                // page's comments plus a PageInfo holding that cursor and 25.
                var info = new PageInfo();
                info.setNext(body.getMeta().getCursor().getNext());
                info.setTotal(body.getMeta().getTotal());
                // Comment list and page info travel together in one ListWithExtra, so the caller
                // gets both in a single onSuccess call.
                callback.onSuccess(new ListWithExtra<>(body.getData(), info));
            }
        });
    }

    @Override
    public void getCommentReasons(ResultCallback<List<AlasanKomenTidakLayak>> callback) {
        // Fetches the reasons for flagging a comment, the comment-side counterpart to
        // getReportReasons.
        api().getInappropriateCommentReasons().enqueue(new ResponseCallback<RejectedCommentReasonsEnvelope>() {
            @Override
            public void onFailure(Call<RejectedCommentReasonsEnvelope> call, Throwable throwable) {
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<RejectedCommentReasonsEnvelope> call, Response<RejectedCommentReasonsEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<RejectedCommentReasonsEnvelope> call, Response<RejectedCommentReasonsEnvelope> response) {
                // As elsewhere, the reason list is the envelope's data, passed on without
                // filtering.
                callback.onSuccess(response.body().getData());
            }
        });
    }

}
