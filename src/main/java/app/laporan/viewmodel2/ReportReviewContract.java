/*
 * Exposes the report review state, a submit action taking the report parameters, and a privacy
 * confirmation step.
 */
package app.laporan.viewmodel2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.TinjauLaporanViewState;

public interface ReportReviewContract {

    void submit(NewReportParam param);

    LiveData<TinjauLaporanViewState> getState();

    void confirmReview(Boolean privateReport);
}
