/*
 * Declares what a report-reason screen model must offer: one observable state, a call that loads
 * the reasons, and a call that submits a report against a whole report.
 */
package app.gallery;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayakViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanLaporanRequest;

public interface ReportReasonContract {

    void loadReasons();

    LiveData<AlasanLaporanTidakLayakViewState> getState();

    void reportReport(String reportId, LaporkanLaporanRequest laporkanLaporanRequest);
}
