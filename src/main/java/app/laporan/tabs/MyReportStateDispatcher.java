/*
 * Routes each of the seven view-state types to calls on a MyReportListView and holds no state of
 * its own. Every method first passes isProgress to setRefreshing and then switches on the state
 * kind. For the six list states, REFRESH and DATA both unpack the page's total, list and hasNext
 * into that list's render method, MESSAGE goes to showError and CRITICAL to showCriticalError. The
 * bookmark state instead routes its two response kinds to onActionSuccess and onActionFailure, and
 * its two message kinds to the same two error methods.
 */
package app.laporan.tabs;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaBookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListBelumFeedbackViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDiskusiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDitandaiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDukunganViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPrivateViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPublicViewState;

public final class MyReportStateDispatcher {
    /**
     * SEND_BOOKMARK hands over getNewBookmarkResponse while SEND_UNBOOKMARK hands over
     * getBookmarkResponse; each getter belongs to its own case.
     */
    public static void dispatchBookmarkState(MyReportListView view, LaporanSayaBookmarkLaporanViewState state) {
        // Progress is set before the switch, so a state kind with no case still updates the
        // spinner.
        view.setRefreshing(state.isProgress());
        // A null state kind makes the switch throw NullPointerException, as any Java switch on a
        // null enum does.
        switch (state.getState()) {
            case SEND_BOOKMARK:
                view.onActionSuccess(state.getNewBookmarkResponse());
                break;
            case SEND_UNBOOKMARK:
                view.onActionFailure(state.getBookmarkResponse());
                break;
            case SNACK_MESSAGE:
                view.showError(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showCriticalError(state.getMessage());
                break;
        }
    }

    public static void dispatchDiscussionState(MyReportListView view, LaporanSayaListDiskusiViewState state) {
        view.setRefreshing(state.isProgress());
        switch (state.getState()) {
            case REFRESH:
            // REFRESH falls through to DATA, so the view gets the same call for both and cannot
            // tell a reload from a page. Example: a page with total 12, ten reports and hasNext
            // true becomes renderCommentedReports(12, list, true).
            case DATA:
                // The page's fields are read directly, so a null page throws here.
                LaporanSayaListDiskusiViewState.DiskusiPage data = state.getData();
                view.renderCommentedReports(data.total, data.list, data.hasNext);
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case CRITICAL:
                view.showCriticalError(state.getMessage());
                break;
        }
    }

    /**
     * Marked pages go to renderMarkedReports; otherwise this mirrors the discussion route.
     */
    public static void dispatchMarkedState(MyReportListView view, LaporanSayaListDitandaiViewState state) {
        view.setRefreshing(state.isProgress());
        switch (state.getState()) {
            case REFRESH:
            case DATA:
                LaporanSayaListDitandaiViewState.DitandaiPage data = state.getData();
                view.renderMarkedReports(data.total, data.list, data.hasNext);
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case CRITICAL:
                view.showCriticalError(state.getMessage());
                break;
        }
    }

    /**
     * Public pages reach renderPublicReports with the same argument order: total, list, hasNext.
     */
    public static void dispatchPublicState(MyReportListView view, LaporanSayaListPublicViewState state) {
        view.setRefreshing(state.isProgress());
        switch (state.getState()) {
            case REFRESH:
            case DATA:
                LaporanSayaListPublicViewState.PublicPage data = state.getData();
                view.renderPublicReports(data.total, data.list, data.hasNext);
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case CRITICAL:
                view.showCriticalError(state.getMessage());
                break;
        }
    }

    /**
     * MyReportFragment draws rows only from this route, through renderPrivateReports.
     */
    public static void dispatchPrivateState(MyReportListView view, LaporanSayaListPrivateViewState state) {
        view.setRefreshing(state.isProgress());
        switch (state.getState()) {
            case REFRESH:
            case DATA:
                LaporanSayaListPrivateViewState.PrivatePage data = state.getData();
                view.renderPrivateReports(data.total, data.list, data.hasNext);
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case CRITICAL:
                view.showCriticalError(state.getMessage());
                break;
        }
    }

    public static void dispatchSupportState(MyReportListView view, LaporanSayaListDukunganViewState state) {
        view.setRefreshing(state.isProgress());
        switch (state.getState()) {
            case REFRESH:
            case DATA:
                LaporanSayaListDukunganViewState.DukunganPage data = state.getData();
                view.renderSupportReports(data.total, data.list, data.hasNext);
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case CRITICAL:
                view.showCriticalError(state.getMessage());
                break;
        }
    }

    /**
     * Unfeedback states follow the same routing and end in renderUnfeedbackReports.
     */
    public static void dispatchUnfeedbackState(MyReportListView view, LaporanSayaListBelumFeedbackViewState state) {
        view.setRefreshing(state.isProgress());
        switch (state.getState()) {
            case REFRESH:
            case DATA:
                LaporanSayaListBelumFeedbackViewState.BelumFeedbackPage data = state.getData();
                view.renderUnfeedbackReports(data.total, data.list, data.hasNext);
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case CRITICAL:
                view.showCriticalError(state.getMessage());
                break;
        }
    }
}
