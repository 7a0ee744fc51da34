/*
 * Loads the reasons for reporting a report and submits such a report, publishing both through one
 * LiveData stream. Both calls are guarded only by the stream's latest value: they return early
 * while it is loading. They set the loading value with setValue, so the next call sees it at once.
 * Because of setValue, both calls must be made on the main thread, while repository callbacks use
 * postValue and may arrive on any thread.
 */
package app.gallery;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.report5.ReportApi;
import app.report5.ReportRepository;
import app.report5.ResultCallback;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayakViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanLaporanRequest;

import java.util.ArrayList;
import java.util.List;

import model.response.ReportStatusResponse;

public class ReportReasonViewModel extends AndroidViewModel implements ReportReasonContract {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReportReasonViewModel.class);

    private final ReportApi repository;
    private final List<AlasanKomenTidakLayak> reasons;
    private final MutableLiveData<AlasanLaporanTidakLayakViewState> reasonState;

    public ReportReasonViewModel(@NonNull Application application) {
        this(application, new ReportRepository(application));
    }

    private boolean isLoading() {
        AlasanLaporanTidakLayakViewState current = reasonState.getValue();

        return current != null && current.isLoading();
    }

    @Override
    public void loadReasons() {
        // loadReasons and reportReport share this check, so neither starts while the other is
        // pending.
        if (isLoading()) {
            logger.debug("Still loading");

            return;
        }

        reasonState.setValue(AlasanLaporanTidakLayakViewState.loading());
        repository.getReportReasons(new ResultCallback<List<AlasanLaporanTidakLayak>>() {
            @Override
            public void onSuccess(List<AlasanLaporanTidakLayak> result) {
                reasonState.postValue(AlasanLaporanTidakLayakViewState.success(result));
            }

            @Override
            public void onError(String message) {
                reasonState.postValue(AlasanLaporanTidakLayakViewState.error(message));
            }
        });
    }

    @Override
    public LiveData<AlasanLaporanTidakLayakViewState> getState() {
        return reasonState;
    }

    @Override
    public void reportReport(String reportId, LaporkanLaporanRequest laporkanLaporanRequest) {
        if (isLoading()) {
            logger.debug("Still loading");

            return;
        }

        reasonState.setValue(AlasanLaporanTidakLayakViewState.loading());

        // Only the reason ID and description are copied into a new request, so
        // laporkanLaporanRequest must not be null.
        LaporkanLaporanRequest request = new LaporkanLaporanRequest();
        request.setReasonId(laporkanLaporanRequest.getReasonId());
        request.setDescription(laporkanLaporanRequest.getDescription());

        repository.reportReport(reportId, request, new ResultCallback<ReportStatusResponse>() {
            @Override
            public void onSuccess(ReportStatusResponse result) {
                // The reported outcome arrives on the same stream that carried the reasons list.
                reasonState.postValue(AlasanLaporanTidakLayakViewState.reported(result));
            }

            @Override
            public void onError(String message) {
                reasonState.postValue(AlasanLaporanTidakLayakViewState.error(message));
            }
        });
    }

    /**
     * The stream starts with a null value, which isLoading treats as idle.
     */
    public ReportReasonViewModel(@NonNull Application application, ReportApi repository) {
        super(application);

        this.repository = repository;
        reasons = new ArrayList<>();
        reasonState = new MutableLiveData<>();
    }
}
