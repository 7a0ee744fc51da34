/*
 * Translates a report-reason view state into ReportReasonView calls. Loading is applied on every
 * render, then the reason-list, success, snackbar or error callback runs according to the state's
 * type. Any other type changes only loading.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayakViewState;

public final class ReportReasonRenderer {

    public static void render(ReportReasonView view, AlasanLaporanTidakLayakViewState state) {
        view.showLoading(state.isLoading());
        switch (state.getType()) {
            case GET_ALASAN_LAPORAN_TIDAK_LAYAK:
                view.showReasons(state.getReasons());
                break;

            case SUCCESS_LAPORKAN_LAPORAN:
                view.onReportSuccess(state.getResult());
                break;

            case SNACK_MESSAGE:
                view.showSnackbar(state.getMessage());
                break;

            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
        }
    }

}
