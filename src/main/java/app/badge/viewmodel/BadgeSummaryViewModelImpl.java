/*
 * Builds one summary state from two repository calls made one after the other: first the badge
 * summary, then the badge status. Both results are packed into a BadgeSnapshot and published as
 * success. A failure at either step publishes an error instead. Nothing loads until loadSummary is
 * called, and the repository can be injected in place of the default one built from the
 * Application.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.gamification.service.BadgeRepository;
import app.service.Callback;
import badge.state.BadgeSnapshot;
import badge.state.BadgeSummaryState;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeStatus;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeSummary;

public class BadgeSummaryViewModelImpl extends AndroidViewModel implements BadgeSummaryViewModel {

    private final BadgeRepository repository;
    private final MutableLiveData<BadgeSummaryState> summaryLiveData;

    public BadgeSummaryViewModelImpl(Application application) {
        this(application, new BadgeRepository(application));
    }

    /**
     * Injectable repository, for example for tests.
     */
    public BadgeSummaryViewModelImpl(Application application, BadgeRepository repository) {
        super(application);
        this.repository = repository;
        this.summaryLiveData = new MutableLiveData<>();
    }

    @Override
    public LiveData<BadgeSummaryState> getSummaryLiveData() {
        return summaryLiveData;
    }

    @Override
    public void loadSummary() {
        // postValue coalesces, so the loading state can be skipped if the result is posted before
        // the main thread dispatches.
        summaryLiveData.postValue(BadgeSummaryState.loading());
        repository.fetchBadgeSummary(new Callback<BadgeSummary>() {
            @Override
            public void onSuccess(final BadgeSummary summary) {
                // The status request only starts after the summary succeeds. If the summary fails,
                // the status is never fetched and the first onError posts the error.
                repository.fetchBadgeStatus(new Callback<BadgeStatus>() {
                    @Override
                    public void onSuccess(BadgeStatus status) {
                        // The snapshot pairs the summary captured from the outer callback with
                        // this status. A success is posted only when both requests have succeeded.
                        final BadgeSnapshot snapshot = new BadgeSnapshot();
                        snapshot.setBadgeSummary(summary);
                        snapshot.setBadgeStatus(status);
                        summaryLiveData.postValue(BadgeSummaryState.success(snapshot));
                    }

                    @Override
                    public void onError(String error) {
                        // The summary was loaded but is dropped, because a status failure
                        // publishes only the error.
                        summaryLiveData.postValue(BadgeSummaryState.error(error));
                    }
                });
            }

            @Override
            public void onError(String error) {
                summaryLiveData.postValue(BadgeSummaryState.error(error));
            }
        });
    }
}
