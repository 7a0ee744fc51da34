/*
 * Static helpers that turn each kind of view state into ReportView calls. Each method first pushes
 * the state's loading flag, then switches on the state's type and calls one result or message
 * method. A type with no case produces only the loading update. Detail states report loading
 * through showDetailLoading and all other kinds through showLoading, so a view can handle the two
 * separately.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentListViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.DetailLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.GetImprovementViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LikeLaporanViewState;

public final class ReportViewStateBinder {
    public static void renderBookmark(ReportView view, BookmarkLaporanViewState state) {
        view.showLoading(state.isLoading());

        switch (state.getType()) {
            case SEND_BOOKMARK:
                view.showBookmarkResult(state.getBookmarkResponse());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showErrorMessage(state.getMessage());
                break;
        }
    }

    public static void renderCommentList(ReportView view, CommentListViewState state) {
        view.showLoading(state.isLoading());

        switch (state.getType()) {
            // Both kinds go through the same message callback; nothing here treats CRITICAL
            // differently.
            case MESSAGE:
            case CRITICAL:
                view.showCommentMessage(state.getMessage());
                break;
            case ADD_COMMENT:
                view.showCommentAdded(state.getResponse());
                break;
            // Both kinds pass the whole page, so the view decides whether to replace or append;
            // ReportDetailFragment2 handles both the same way.
            case REFRESH:
            case DATA:
                // Page fields are read directly, so these types must carry a non-null page.
                CommentListViewState.Page data = state.getPage();
                view.showComments(data.total, data.list, data.hasNext);
                break;
        }
    }

    /**
     * Routes one detail state either to the report itself or to its history list, depending on the
     * request type.
     */
    public static void renderDetail(ReportView view, DetailLaporanViewState state) {
        view.showDetailLoading(state.isLoading());

        switch (state.getType()) {
            case REQUEST_DETAIL_LAPORAN:
                view.showReportDetail(state.getReport());
                break;
            case REQUEST_REPORT_HISTORY:
                view.showReportHistory(state.getHistories());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showErrorMessage(state.getMessage());
                break;
        }
    }

    /**
     * Delivers the improvement list, or the state's message as a snackbar or an error.
     */
    public static void renderImprovement(ReportView view, GetImprovementViewState state) {
        view.showLoading(state.isLoading());

        switch (state.getType()) {
            case LIST_IMPROVEMENT:
                view.showImprovementList(state.getImprovements());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showErrorMessage(state.getMessage());
                break;
        }
    }

    /**
     * Passes the like response through unchanged; messages are handled as in the other render
     * methods.
     */
    public static void renderLike(ReportView view, LikeLaporanViewState state) {
        view.showLoading(state.isLoading());

        switch (state.getType()) {
            case SEND_LIKE:
                view.showLikeResult(state.getResponse());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showErrorMessage(state.getMessage());
                break;
        }
    }
}
