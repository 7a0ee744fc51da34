/*
 * Operations that a point-history screen calls on its view model. They cover paged history loading
 * and reload, the point summary, single-entry detail, the period and a file download, each
 * observed through its own LiveData getter.
 */
package app.reward.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import app.common.callback.Consumer;
import app.reward.state.FileResult;
import app.reward.state.PeriodResult;
import app.reward.state.PointDetailResult;
import app.reward.state.PointHistoryResult;
import app.reward.state.PointResult;

import java.io.File;

public interface PointHistoryViewModelContract {

    void loadNextPage();

    void loadPointDetail(PointHistoryItem item);

    LiveData<FileResult> getDownloadState();

    void loadPointSummary();

    LiveData<PointHistoryResult> getHistoryState();

    void reloadHistory();

    LiveData<PointResult> getSummaryState();
    LiveData<PointDetailResult> getDetailState();
    LiveData<PeriodResult> getPeriodState();
    /**
     * These two hand back a cached file or period through the Consumer, and stay silent when
     * nothing is cached.
     */
    void getDownloadedFile(Consumer<File> consumer);
    void fetchPeriod(Consumer<Period> consumer);
    void downloadFile(String path);
    void loadPeriod();

}
