/*
 * Loads the reasons for reporting a comment and submits such a report, publishing both through one
 * LiveData stream. Both calls share a two-part guard: the stream's latest value being loading, and
 * an AtomicBoolean claimed with compareAndSet and released in each callback. The atomic flag is
 * needed because the loading value is set with postValue, which applies later. Without the flag,
 * getValue alone would not block a second call made before the post lands.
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
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayakViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanKomentarRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import model.response.ReportRefResponse;

public class ReportCommentReasonViewModel extends AndroidViewModel implements CommentReasonContract {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReportCommentReasonViewModel.class);

    private final ReportApi repository;
    private final List<AlasanKomenTidakLayak> reasons;
    private final MutableLiveData<AlasanKomenTidakLayakViewState> reasonState;
    /**
     * True from a successful claim in loadReasons or reportComment until that call's success or
     * error callback resets it.
     */
    private final AtomicBoolean inFlight = new AtomicBoolean(false);

    public ReportCommentReasonViewModel(@NonNull Application application) {
        this(application, new ReportRepository(application));
    }

    private boolean isLoading() {
        AlasanKomenTidakLayakViewState current = reasonState.getValue();

        return current != null && current.isLoading();
    }

    @Override
    public LiveData<AlasanKomenTidakLayakViewState> getState() {
        return reasonState;
    }

    @Override
    public void loadReasons() {
        // If isLoading is already true, short-circuiting skips compareAndSet and leaves the flag
        // untouched. Otherwise only the first of two racing callers gets true and proceeds.
        if (isLoading() || !inFlight.compareAndSet(false, true)) {
            logger.debug("Still loading");

            return;
        }

        // Uses postValue, not setValue, so this may run off the main thread; the atomic flag
        // covers the gap until the value lands.
        reasonState.postValue(AlasanKomenTidakLayakViewState.loading());
        repository.getCommentReasons(new ResultCallback<List<AlasanKomenTidakLayak>>() {
            @Override
            public void onSuccess(List<AlasanKomenTidakLayak> result) {
                reasonState.postValue(AlasanKomenTidakLayakViewState.success(result));
                inFlight.set(false);
            }

            @Override
            public void onError(String message) {
                reasonState.postValue(AlasanKomenTidakLayakViewState.error(message));
                inFlight.set(false);
            }
        });
    }

    @Override
    public void reportComment(String reportId, String commentId, LaporkanKomentarRequest laporkanKomentarRequest) {
        if (isLoading() || !inFlight.compareAndSet(false, true)) {
            logger.debug("Still loading");

            return;
        }

        reasonState.postValue(AlasanKomenTidakLayakViewState.loading());

        // Only the reason ID and description are copied into a new request, so
        // laporkanKomentarRequest must not be null.
        LaporkanKomentarRequest request = new LaporkanKomentarRequest();
        request.setReasonId(laporkanKomentarRequest.getReasonId());
        request.setDescription(laporkanKomentarRequest.getDescription());

        repository.reportComment(reportId, commentId, request, new ResultCallback<ReportRefResponse>() {
            @Override
            public void onSuccess(ReportRefResponse result) {
                reasonState.postValue(AlasanKomenTidakLayakViewState.reported(result));
                inFlight.set(false);
            }

            @Override
            public void onError(String message) {
                reasonState.postValue(AlasanKomenTidakLayakViewState.error(message));
                inFlight.set(false);
            }
        });
    }

    public ReportCommentReasonViewModel(@NonNull Application application, ReportApi repository) {
        super(application);

        this.repository = repository;
        reasons = new ArrayList<>();
        reasonState = new MutableLiveData<>();
    }
}
