/*
 * Keeps two observable states: a point summary from RewardInfoService and a profile result from
 * ProfileRepository. Point state starts hidden, moves to progress, then ends as visible or error,
 * and loadPoints skips a new request while progress is showing. The profile is cached in detail
 * after a successful load, so loadDetailIfNeeded reposts it instead of fetching again. Callback
 * results go out through postValue, so they may arrive on any thread.
 */
package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHomeViewState;

import app.data.ProfileResult;
import app.data.UserProfile2;
import app.profile.data.ProfileRepository;
import app.profile.data.ProfileRepositoryImpl;
import app.reward.RewardInfoService;
import app.reward.RewardRepositoryImpl;
import app.reward.state.PointSummary;
import app.service.Callback;

public class PointHomeViewModel extends AndroidViewModel implements PointHomeContract {

    private final RewardInfoService pointRepository;
    private final ProfileRepository detailRepository;

    private UserProfile2 detail;

    private final MutableLiveData<PointHomeViewState> pointState;
    private final MutableLiveData<ProfileResult> detailState;

    /**
     * Builds the concrete repositories from the application. The second constructor accepts
     * supplied ones instead.
     */
    public PointHomeViewModel(Application application) {
        this(application, new ProfileRepositoryImpl(application),
                new RewardRepositoryImpl(application));
    }

    public PointHomeViewModel(Application application,
                              ProfileRepository detailRepository,
                              RewardInfoService pointRepository) {
        super(application);
        this.detailRepository = detailRepository;
        this.pointRepository = pointRepository;

        pointState = new MutableLiveData<>();
        // Starting hidden gives getPointState a value before any load.
        pointState.setValue(PointHomeViewState.hidden());
        detailState = new MutableLiveData<>();
    }

    @Override
    public LiveData<PointHomeViewState> getPointState() {
        return pointState;
    }

    @Override
    public void loadPoints() {
        PointHomeViewState state = pointState.getValue();
        // If progress is showing, a second call returns without a new request. Two quick calls
        // therefore start only one fetch.
        boolean progress = state != null && state.isProgress();
        if (progress) {
            return;
        }

        // Progress is set before the request so observers see it ahead of any result.
        pointState.setValue(PointHomeViewState.progress());
        // The progress update just before this uses setValue, which LiveData allows only on the
        // main thread, so loadPoints must be called there.
        pointRepository.fetchRewardSummary(new Callback<PointSummary>() {
            @Override
            public void onSuccess(PointSummary data) {
                pointState.postValue(PointHomeViewState.visible(data));
            }

            @Override
            public void onError(String message) {
                pointState.postValue(PointHomeViewState.error(message));
            }
        });
    }

    @Override
    public LiveData<ProfileResult> getDetailState() {
        return detailState;
    }

    @Override
    public void loadDetailIfNeeded() {
        // Once a profile is cached, only fetchDetail loads a fresh one. This class never clears
        // the cache.
        if (detail != null) {
            detailState.postValue(ProfileResult.success(detail));
        } else {
            fetchDetail();
        }
    }

    @Override
    public void resetPointState() {
        pointState.postValue(PointHomeViewState.hidden());
    }

    @Override
    public void fetchDetail() {
        // Loading is posted first. If the result is posted before the main thread dispatches,
        // LiveData delivers only the last value and observers skip loading.
        detailState.postValue(ProfileResult.loading());
        detailRepository.loadSession(new Callback<UserProfile2>() {
            @Override
            public void onSuccess(UserProfile2 data) {
                // Cached only on success. An error leaves any earlier profile in place.
                detail = data;
                ProfileResult success = ProfileResult.success(data);
                detailState.postValue(success);
            }

            @Override
            public void onError(String message) {
                ProfileResult error = ProfileResult.error(message);
                detailState.postValue(error);
            }
        });

    }

}
