/*
 * Loads a user's point history page by page through a RewardInfoService, along with the point
 * summary, a single entry's detail, the reward period and a downloaded file. Each load publishes
 * loading, success or error on its own LiveData. All loads except the detail and period loads drop
 * a call while their last value is still in progress. History pages accumulate in one list, which
 * every success publishes whole with a hasMore flag; reloadHistory resets to page 1, which clears
 * that list. The period and the file from the last successful load are cached for the
 * Consumer-based getters.
 */
package app.reward.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointDetail;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import app.common.callback.Consumer;
import app.reward.RewardInfoService;
import app.reward.RewardRepositoryImpl;
import app.reward.state.FileResult;
import app.reward.state.PeriodResult;
import app.reward.state.PointDetailResult;
import app.reward.state.PointHistoryResult;
import app.reward.state.PointResult;
import app.reward.state.PointSummary;
import app.service.Callback;
import app.service.ListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointHistoryViewModel extends AndroidViewModel implements PointHistoryViewModelContract  {

    private final RewardInfoService repository;

    /**
     * Pages are appended in arrival order. The list is cleared only when a load starts at page
     * index 1, and it is kept on error.
     */
    private List<PointHistoryItem> history;

    private Period period;

    /**
     * Page number sent to the server. It starts at 0, becomes 1 on reloadHistory, and grows by one
     * after each full page.
     */
    private int pageIndex = 0;

    private final MutableLiveData<PointHistoryResult> historyLiveData;
    private final MutableLiveData<PeriodResult> periodLiveData;
    private final MutableLiveData<PointResult> summaryLiveData;
    private final MutableLiveData<PointDetailResult> detailLiveData;
    private final MutableLiveData<FileResult> downloadLiveData;

    private File downloadedFile;

    public PointHistoryViewModel(@NonNull Application application) {
        // Default wiring uses RewardRepositoryImpl; the second constructor accepts any
        // RewardInfoService.
        this(application,  new RewardRepositoryImpl(application));
    }

    public PointHistoryViewModel(@NonNull Application application, RewardInfoService repository) {
        super(application);
        this.repository = repository;
        this.history = new ArrayList<>();
        this.historyLiveData = new MutableLiveData<>();
        this.summaryLiveData = new MutableLiveData<>();
        this.periodLiveData = new MutableLiveData<>();
        this.detailLiveData = new MutableLiveData<>();
        this.downloadLiveData = new MutableLiveData<>();
    }

    @Override
    public void loadNextPage() {

        // ✅ Prevent duplicate request
        PointHistoryResult current = historyLiveData.getValue();
        if (current != null && current.isProgress()) {
            return;
        }

        // ✅ On refresh, clear the list and report progress with the (empty) data
        if (pageIndex == 1) {
            // The list is cleared before the request is made, so a failed refresh leaves an empty
            // list behind.
            history.clear();
            historyLiveData.setValue(PointHistoryResult.progressWithData(history, true));
        } else {
            historyLiveData.setValue(PointHistoryResult.loading());
        }

        // Page size is 20, and the index is sent as a string. Both callbacks use postValue, so
        // they may run off the main thread.
        repository.fetchPointHistory(String.valueOf(pageIndex), String.valueOf(20), new ListCallback<PointHistoryItem>() {

            @Override
            public void onSuccess(List<PointHistoryItem> data) {

                // A full page means more may follow. For example, 20 items set hasMore and move
                // the index from 1 to 2, while 13 items clear it and leave the index unchanged.
                boolean hasMore = data.size() >= 20;

                history.addAll(data);

                // ✅ Always send full list + hasMore
                historyLiveData.postValue(PointHistoryResult.success(history, hasMore));

                if (hasMore) {
                    pageIndex++;
                }
            }

            @Override
            public void onError(String error) {
                // ✅ On error, keep existing data (no clearing)
                historyLiveData.postValue(PointHistoryResult.error(error));
            }
        });
    }

    @Override
    public void loadPointDetail(PointHistoryItem item) {

        // There is no in-progress guard here. Each call starts a fetch, and the last response to
        // arrive decides the state.
        detailLiveData.postValue(PointDetailResult.loading());

        repository.fetchPointDetail(item, new Callback<PointDetail>() {

            @Override
            public void onSuccess(PointDetail data) {
                detailLiveData.postValue(PointDetailResult.success(data));
            }

            @Override
            public void onError(String error) {
                detailLiveData.postValue(PointDetailResult.error(error));
            }
        });
    }

    @Override
    public LiveData<FileResult> getDownloadState() {
        return downloadLiveData;
    }

    @Override
    public void loadPointSummary() {

        PointResult current = summaryLiveData.getValue();
        if (current != null && current.isProgress()) {
            return;
        }

        summaryLiveData.setValue(PointResult.loading());

        repository.fetchRewardSummary(new Callback<PointSummary>() {

            @Override
            public void onSuccess(PointSummary data) {
                summaryLiveData.postValue(PointResult.success(data));
            }

            @Override
            public void onError(String error) {
                summaryLiveData.postValue(PointResult.error(error));
            }
        });
    }

    @Override
    public LiveData<PointHistoryResult> getHistoryState() {
        return historyLiveData;
    }

    @Override
    public void reloadHistory() {

        pageIndex = 1;

        loadNextPage();
    }

    @Override
    public LiveData<PointResult> getSummaryState() {
        return summaryLiveData;
    }

    @Override
    public LiveData<PointDetailResult> getDetailState() {
        return detailLiveData;
    }

    @Override
    public LiveData<PeriodResult> getPeriodState() {
        return periodLiveData;
    }

    @Override
    public void getDownloadedFile(Consumer<File> consumer) {
        // Without a cached file the consumer is never called, so the caller gets no signal at all.
        if(downloadedFile!=null){
            consumer.accept(downloadedFile);
        }
    }

    @Override
    public void fetchPeriod(Consumer<Period> consumer) {
        // Same rule for the period: the consumer runs only after loadPeriod has succeeded once.
        if(period!=null){
            consumer.accept(period);
        }
    }

    @Override
    public void downloadFile(String path) {

        FileResult current = downloadLiveData.getValue();
        if (current != null && current.isProgress()) {
            return;
        }

        downloadLiveData.setValue(FileResult.loading());

        repository.downloadFile(path, new Callback<File>() {

            @Override
            public void onSuccess(File data) {
                // Cached before posting, so getDownloadedFile can already hand the file out when
                // observers see success.
                downloadedFile = data;
                downloadLiveData.postValue(FileResult.success(data));
            }

            @Override
            public void onError(String error) {
                downloadLiveData.postValue(FileResult.error(error));
            }
        });
    }

    @Override
    public void loadPeriod() {

        // Unlike the other loaders, there is no duplicate guard here. An error keeps any period
        // cached earlier.
        periodLiveData.postValue(PeriodResult.loading());

        repository.fetchPeriods(new Callback<Period>() {

            @Override
            public void onSuccess(Period data) {
                period = data;
                periodLiveData.postValue(PeriodResult.success(data));
            }

            @Override
            public void onError(String error) {
                periodLiveData.postValue(PeriodResult.error(error));
            }
        });
    }
}
