/*
 * Callbacks that ReportReasonFragment implements so ReportReasonRenderer can drive it. renderState
 * takes each new state; the others show loading, errors, snackbars, reasons and a finished report.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayakViewState;

import java.util.List;

import model.response.ReportStatusResponse;

public interface ReportReasonView {

    void renderState(AlasanLaporanTidakLayakViewState state);

    void showLoading(boolean loading);

    void showError(String filed);

    void showSnackbar(String message);

    void onReportSuccess(ReportStatusResponse response);

    void showReasons(List<AlasanLaporanTidakLayak> reasons);

}
