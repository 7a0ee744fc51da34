/*
 * View contract driven by ReportSummaryRenderer: renderSummary takes a whole state, and the other
 * four methods apply its parts.
 */
package app.laporan.tabs;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaSummaryViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.StatusLaporan;

/**
 * The MVP view contract for ReportSummaryFragment
 */
public interface ReportSummaryView {
    void renderSummary(LaporanSayaSummaryViewState summary);
    void showStatusSummary(StatusLaporan status);
    void setLoading(boolean status);
    void showCriticalError(String error);
    void showError(String message);
}
