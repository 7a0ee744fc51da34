/*
 * Turns filtered-list and bookmark states from the view model into calls on a ReportListView.
 * Besides pages and messages, some states carry edits (a sort option, filter metadata or a whole
 * filter) that are routed back into the view. For sort and filter, the view then updates the view
 * model and refreshes.
 */
package renrevan.ui;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaFilterViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

public final class ReportListStateDispatcher {

    public static void dispatchFilterState(ReportListView view, LaporanWargaFilterViewState state) {
        // Loading is set from every state before its type is checked. For example, an APPLY_FILTER
        // state with progress false clears the spinner, and the refresh that applyFilter starts
        // reports its own loading through later states.
        view.setLoading(state.isProgress());
        switch (state.getType()) {
            case REFRESH:
            case DATA:
                LaporanWargaFilterViewState.ReportPage page = state.getReportPage();
                view.showReports(page.total, page.list, page.hasNext);
                break;
            case MESSAGE:
                view.showMessage(state.getMessage());
                break;
            case CRITICAL:
                view.showError(state.getMessage());
                break;
            // Sort, meta and filter requests reach the view here. Any type not listed only updates
            // loading.
            case REQUEST_SORT:
                view.applySort(state.getSortOption());
                break;
            case REQUEST_META:
                view.setMeta(state.getMeta());
                break;
            case APPLY_FILTER:
                view.applyFilter(state.getFilter());
                break;
        }
    }

    /**
     * Same handling as RenreVanStateDispatcher.dispatchBookmarkState. Any other type only
     * updates loading.
     */
    public static void dispatchBookmarkState(ReportListView view, BookmarkLaporanViewState state) {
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
