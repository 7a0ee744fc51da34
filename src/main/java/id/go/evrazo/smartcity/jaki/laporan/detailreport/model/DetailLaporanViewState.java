/*
 * Carries one step of fetching a report's detail or its history to the screen. Each static factory
 * fixes the State and fills only the field that state uses: reportLoaded fills getReport,
 * historyLoaded fills getHistories and error fills getMessage. loading sets only the progress flag
 * under State.NONE. The other getters return null in each case.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.util.List;

import reportresponse.ErrorResponse;

public class DetailLaporanViewState {
    private boolean progress;
    private Report detailReport;
    private List<ReportHistory> reportHistory;
    private ErrorResponse errorMeta;
    private String message;

    private final State state;

    public enum State {
        NONE,
        REQUEST_DETAIL_LAPORAN,
        REQUEST_REPORT_HISTORY,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
    }

    /**
     * Sets progress to false, and loading is the only factory that turns it on.
     */
    public DetailLaporanViewState(State state) {
        this.state = state;
        this.progress = false;
    }

    public static DetailLaporanViewState loading() {
        DetailLaporanViewState viewState = new DetailLaporanViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    public static DetailLaporanViewState reportLoaded(Report report) {
        DetailLaporanViewState viewState = new DetailLaporanViewState(State.REQUEST_DETAIL_LAPORAN);
        viewState.detailReport = report;
        return viewState;
    }

    /**
     * Stores the list as passed, not copied. A null list still gives a REQUEST_REPORT_HISTORY
     * state whose getHistories returns null.
     */
    public static DetailLaporanViewState historyLoaded(List<ReportHistory> history) {
        DetailLaporanViewState viewState = new DetailLaporanViewState(State.REQUEST_REPORT_HISTORY);
        viewState.reportHistory = history;
        return viewState;
    }

    public static DetailLaporanViewState error(String message) {
        DetailLaporanViewState viewState = new DetailLaporanViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    public Report getReport() {
        return detailReport;
    }

    public String getMessage() {
        return message;
    }

    public List<ReportHistory> getHistories() {
        return reportHistory;
    }

    public State getType() {
        return state;
    }

    public boolean isLoading() {
        return progress;
    }

}
