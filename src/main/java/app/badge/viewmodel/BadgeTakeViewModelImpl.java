/*
 * Handles one badge: loading its available detail and submitting a request to take it. Each flow
 * has its own LiveData carrying loading, success or error states. The detail loads lazily the
 * first time its getter is called. The take request is sent only when takeBadge is called, and
 * every call sends a new one.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.gamification.service.BadgeRepository;
import app.service.Callback;
import badge.state.BadgeAvailableDetailState;
import badge.state.BadgeIdRequest;
import badge.state.BadgeTakeState;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailableDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

public class BadgeTakeViewModelImpl extends AndroidViewModel implements BadgeTakeViewModel {

    private final Application application;
    private final BadgeRepository repository;
    private final String badgeId;

    private final MutableLiveData<BadgeAvailableDetailState> availableLiveData;
    private final MutableLiveData<BadgeTakeState> takeLiveData;
    /**
     * Set once a detail load has started. It is needed because postValue leaves getValue null
     * until the main thread runs the post. volatile makes the write visible to a getter running on
     * another thread.
     */
    private volatile boolean availableStarted;

    public BadgeTakeViewModelImpl(String badgeId, Application application) {
        super(application);
        this.badgeId = badgeId;
        this.application = application;

        availableLiveData = new MutableLiveData<>();
        takeLiveData = new MutableLiveData<>();

        repository = new BadgeRepository(application);
    }

    @Override
    public LiveData<BadgeAvailableDetailState> getAvailableLiveData() {
        // Both checks must fail before a load starts. Without the flag, two getter calls before
        // the posted loading value lands would both start a fetch, since the value would still
        // read as null.
        if (!availableStarted && availableLiveData.getValue() == null) {
            loadAvailable();
        }
        return availableLiveData;
    }

    @Override
    public void loadAvailable() {
        // The request is marked as started before it is made, so a repeat getter call does not start
        // a second fetch.
        availableStarted = true;
        // The loading value arrives asynchronously, so it may be replaced by the result before
        // observers see it.
        availableLiveData.postValue(BadgeAvailableDetailState.loading());
        repository.fetchBadgeAvailableDetail(badgeId, new Callback<BadgeAvailableDetail>() {
            @Override
            public void onSuccess(BadgeAvailableDetail result) {
                availableLiveData.postValue(BadgeAvailableDetailState.success(result));
            }

            @Override
            public void onError(String error) {
                availableLiveData.postValue(BadgeAvailableDetailState.error(error));
            }
        });
    }

    @Override
    public LiveData<BadgeTakeState> getTakeLiveData() {
        return takeLiveData;
    }

    @Override
    public void takeBadge() {
        // takeBadge has no guard, so each call sends another submit, and the last callback to post
        // decides the final state.
        takeLiveData.postValue(BadgeTakeState.loading());
        // The request body carries only the badge id this view model was created for.
        final BadgeIdRequest request = new BadgeIdRequest();
        request.setBadgeId(badgeId);
        repository.submitBadge(request, new Callback<BadgeTakeResponse>() {
            @Override
            public void onSuccess(BadgeTakeResponse result) {
                takeLiveData.postValue(BadgeTakeState.success(result));
            }

            @Override
            public void onError(String error) {
                takeLiveData.postValue(BadgeTakeState.error(error));
            }
        });
    }
}
