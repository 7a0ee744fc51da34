/*
 * Maps a summary state onto ReportSummaryView calls: the status summary, an error snackbar or a
 * critical-error dialog.
 */
package app.laporan.tabs;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaSummaryViewState;

public final class ReportSummaryRenderer {

    public static void render(ReportSummaryView view, LaporanSayaSummaryViewState state) {

        // Loading is applied before the switch, so every state, including states no case matches,
        // updates the progress view.
        view.setLoading(state.isProgress());
        switch (state.getState()) {
            case GET_SUMMARY_REPORT: {
                view.showStatusSummary(state.getData());
                break;
            }

            case ERROR_MESSAGE: {
                view.showError(state.getMessage());
                break;
            }

            case CRITICAL_ERROR_MESSAGE: {
                view.showCriticalError(state.getMessage());
                break;
            }
        }

    }
}
