/*
 * Loads the report status summary into one LiveData. loadSummary returns at once if the current
 * state reports progress. Otherwise it sets the empty state on the calling thread, asks the report
 * API for the status, and posts either the summary or a critical error when the callback returns.
 */
package laporan.myreport.viewmodel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import app.report7.ReportApi;
import app.report7.ReportCallback;
import app.report7.ReportRepository;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaSummaryViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.StatusLaporan;

import java.util.ArrayList;
import java.util.List;

public class MyReportSummaryViewModel extends AndroidViewModel implements MyReportSummaryContract {

    private static final Logger logger = LoggerFactory.getLogger(MyReportSummaryViewModel.class);

    private final ReportApi reportRepository;

    private final MutableLiveData<LaporanSayaSummaryViewState> summaryState;
    private final List<Report> pendingReports;
    private final List<Report> diskusiReports;
    private final List<Report> dukunganReports;
    private final List<Report> privateReports;
    private final List<Report> publicReports;
    private final List<Report> ditandaiReports;
    private final Analytics dataHelper;

    /**
     * The Application-only form is the one the standard AndroidViewModel factory can construct; it
     * builds a default ReportRepository and ImageUploaderImpl.
     */
    public MyReportSummaryViewModel(Application application) {
        this(application, new ReportRepository(application), new ImageUploaderImpl(application));
    }

    public MyReportSummaryViewModel(Application application, ReportApi reportRepository, ImageUploader imageUploader) {
        super(application);
        this.reportRepository = reportRepository;

        this.summaryState = new MutableLiveData<>();
        this.pendingReports = new ArrayList<>();
        this.diskusiReports = new ArrayList<>();
        this.dukunganReports = new ArrayList<>();
        this.privateReports = new ArrayList<>();
        this.publicReports = new ArrayList<>();
        this.ditandaiReports = new ArrayList<>();

        this.dataHelper = AnalyticsFactory.create(application);
    }

    /**
     * A null value before the first load counts as idle.
     */
    private boolean isSummaryLoading() {
        LaporanSayaSummaryViewState state = summaryState.getValue();
        return state != null && state.isProgress();
    }

    @Override
    public LiveData<LaporanSayaSummaryViewState> getSummaryState() {
        return summaryState;
    }

    @Override
    public void loadSummary() {
        // While the state reports progress the call is logged and ignored.
        if (isSummaryLoading()) {
            logger.warn("Still loading");
            return;
        }

        // setValue must run on the main thread and updates observers before the request starts.
        summaryState.setValue(LaporanSayaSummaryViewState.empty());

        reportRepository.getReportStatus(new ReportCallback<StatusLaporan>() {
            @Override
            public void onSuccess(StatusLaporan result) {
                // postValue passes the state to the main thread, so it works on whichever thread
                // the callback runs; of several quick posts, only the last is delivered.
                summaryState.postValue(LaporanSayaSummaryViewState.summary(result));
            }
            @Override
            public void onError(String message) {
                // A failed status request becomes a critical error state carrying the message.
                summaryState.postValue(LaporanSayaSummaryViewState.criticalError(message));
            }
        });
    }

}
