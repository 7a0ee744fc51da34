/*
 * Callbacks for screens that show a report. The five show...State methods take raw view states;
 * ReportViewStateBinder turns each one into calls to the remaining methods, which carry loading
 * flags, messages and typed results. Both fragments that implement it forward the state methods to
 * the binder and leave the results they do not use empty.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentListViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.DetailLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.GetImprovementViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LikeLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.List;

import model.response.NewReportResponse;
import model.response.ReportIdResponse;
import model.response.ReportLinkResponse;

public interface ReportView {

    void showDetailLaporan(DetailLaporanViewState viewState);

    void showImprovement(GetImprovementViewState viewState);

    void showLike(LikeLaporanViewState viewState);

    void showBookmark(BookmarkLaporanViewState viewState);

    void showCommentList(CommentListViewState viewState);


    /**
     * Called only by renderDetail; the other state kinds report loading through showLoading.
     */
    void showDetailLoading(boolean loading);

    void showLoading(boolean loading);

    void showErrorMessage(String error);

    void showSnackMessage(String message);

    void showReportDetail(Report report);

    void showReportHistory(List<ReportHistory> histories);

    void showImprovementList(List<DataImprovementResponse> improvement);

    void showLikeResult(ReportLinkResponse result);

    void showBookmarkResult(NewReportResponse result);

    void showCommentMessage(String message);

    void showCommentAdded(ReportIdResponse response);
    
    /**
     * Receives the total, the items and the hasNext flag of a REFRESH or DATA comment state.
     */
    void showComments(int total, List<Comment> comments, boolean hasNext);


}
