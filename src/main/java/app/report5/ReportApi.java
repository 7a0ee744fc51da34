/*
 * Declares the report-detail operations the screen layer calls. These cover bookmarks, likes,
 * comments and their paging, flagging reports or comments with their reason lists, feedback, stage
 * history and improvement data. Every method returns nothing and delivers its outcome later
 * through a callback. Callers must act in onSuccess or onError rather than on a return value.
 */
package app.report5;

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

import java.util.List;

import app.model.ListWithExtra;
import app.service.Callback;

import model.response.NewReportResponse;
import model.response.ReportIdResponse;
import model.response.ReportLinkResponse;
import model.response.ReportRefResponse;
import model.response.ReportStatusResponse;

import reportmodel.PageInfo;

public interface ReportApi {
    void addBookmark(String id, ResultCallback<NewReportResponse> callback);

    void removeBookmark(String id, ResultCallback<NewReportResponse> callback);

    /**
     * Takes two ids plus the flag request; the implementation forwards them to the service in the
     * order received.
     */
    void reportComment(String id, String reportId, LaporkanKomentarRequest req, ResultCallback<ReportRefResponse> callback);

    void getReportHistory(String id, ResultCallback<List<ReportHistory>> callback);

    void unlikeReport(String id, ResultCallback<ReportLinkResponse> callback);

    void likeReport(String id, ResultCallback<ReportLinkResponse> callback);

    void getImprovements(ResultCallback<List<DataImprovementResponse>> callback);

    void postComment(String id, NewComment comment, ResultCallback<ReportIdResponse> callback);

    /**
     * The callback receives the same type that was sent, filled from the response wrapper's data.
     */
    void postFeedback(String id, ReportFeedbackRequest req, ResultCallback<ReportFeedbackRequest> callback);

    void getReport(String id, ResultCallback<Report> callback);

    void getReportReasons(ResultCallback<List<AlasanLaporanTidakLayak>> callback);

    void reportReport(String id, LaporkanLaporanRequest req, ResultCallback<ReportStatusResponse> callback);

    /**
     * Unlike the rest, this uses app.service.Callback and yields a list paired with PageInfo.
     * Callers get the paging metadata together with the page's comments.
     */
    void getComments(String id, String reportId, Integer page, Callback<ListWithExtra<Comment, PageInfo>> callback);

    void getCommentReasons(ResultCallback<List<AlasanKomenTidakLayak>> callback);
}
