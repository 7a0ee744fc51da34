/*
 * Loads the detail of a single badge through BadgeRepository and publishes loading, success or
 * error results on one LiveData. The getter starts the first load on its own, and loadDetail can
 * be called again to refresh. The repository reports through a Callback, and its result replaces
 * whatever the LiveData held before.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.gamification.service.BadgeRepository;
import app.service.Callback;
import badge.state.BadgeDetailResult;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

public class BadgeDetailViewModelImpl extends AndroidViewModel implements BadgeDetailViewModel {

    private final Application application;
    private final BadgeRepository repository;
    private final String badgeId;
    private final MutableLiveData<BadgeDetailResult> detailLiveData;

    public BadgeDetailViewModelImpl(String badgeId, Application application) {
        super(application);
        this.badgeId = badgeId;
        this.application = application;

        detailLiveData = new MutableLiveData<>();
        // Each view model builds its own repository from the Application rather than sharing one.
        repository = new BadgeRepository(application);
    }

    @Override
    public LiveData<BadgeDetailResult> getDetailLiveData() {
        // The load starts lazily on the first getter call. Because loadDetail sets the loading
        // state synchronously, a second getter call sees a non-null value and does not start
        // another fetch.
        if (detailLiveData.getValue() == null) {
            loadDetail();
        }
        return detailLiveData;
    }

    @Override
    public void loadDetail() {
        // setValue is used here so the value is non-null at once, which the getter's check relies
        // on. This means loadDetail must run on the main thread. The callbacks use postValue
        // because they may run on another thread.
        detailLiveData.setValue(BadgeDetailResult.loading());
        repository.fetchBadgeDetail(badgeId, new Callback<BadgeDetail>() {
            @Override
            public void onSuccess(BadgeDetail result) {
                detailLiveData.postValue(BadgeDetailResult.success(result));
            }

            @Override
            public void onError(String error) {
                detailLiveData.postValue(BadgeDetailResult.error(error));
            }
        });
    }
}
