/*
 * Turns view-model states into calls on a RenreVanView, for both the report-list state and the
 * bookmark state. Each dispatch first sets loading from the state, then makes at most one call
 * that depends on the state's type.
 */
package renrevan.ui;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

public final class RenreVanStateDispatcher {

    public static void dispatchState(RenreVanView view, LaporanWargaViewState state) {
        view.setLoading(state.isProgress());
        // REFRESH and DATA both render the page. Any type not listed here only updates loading.
        switch (state.getType()) {
            case REFRESH:
            case DATA:
                LaporanWargaViewState.ReportPage page = state.getReportPage();
                view.showReports(page.total, page.list, page.hasNext);
                break;
            case MESSAGE:
                view.showMessage(state.getMessage());
                break;
            case CRITICAL:
                view.showError(state.getMessage());
                break;
        }
    }

    /**
     * Bookmark results lead to the view's toast-and-refresh methods. SNACK_MESSAGE and
     * ERROR_MESSAGE reuse the message and error paths used for report states.
     */
    public static void dispatchBookmarkState(RenreVanView view, BookmarkLaporanViewState state) {
        view.setLoading(state.isLoading());
        switch (state.getType()) {
            case SEND_BOOKMARK:
                view.showBookmarkSent(state.getBookmarkResponse());
                break;
            case SEND_UNBOOKMARK:
                view.showUnbookmarkSent(state.getUnbookmarkResponse());
                break;
            case SNACK_MESSAGE:
                view.showMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
        }
    }
    

}
