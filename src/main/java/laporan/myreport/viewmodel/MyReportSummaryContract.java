/*
 * Exposes one summary state to observe and a loadSummary call that fills it.
 */
package laporan.myreport.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaSummaryViewState;

public interface MyReportSummaryContract {

    LiveData<LaporanSayaSummaryViewState> getSummaryState();

    void loadSummary();

}
