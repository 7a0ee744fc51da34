/*
 * Callbacks for a comment-reason screen. renderState receives each view state, and
 * CommentReasonRenderer dispatches it to the loading, reason-list, snackbar, error or
 * reported-comment callbacks.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayakViewState;

import java.util.List;

import model.response.ReportRefResponse;

public interface CommentReasonView {

    void renderState(AlasanKomenTidakLayakViewState state);

    void showCommentReasons(List<AlasanKomenTidakLayak> reasons);

    void showLoading(boolean loading);

    void showError(String filed);

    void showSnackbar(String message);

    void onCommentReported(ReportRefResponse response);

}
