/*
 * Adds badge detail loading and badge taking on top of the inherited verification view model, all
 * keyed by the achievement parameter's userBadgeId. Loading the detail also triggers the inherited
 * verification fetch, and the shared state LiveData is exposed through the interface. Taking a
 * badge is a two-step chain: the take call returns an id, then that id's detail is fetched, and
 * only this second result appears on the take LiveData. The verification status is a plain field
 * the screen sets and reads back.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.gamification.service.BadgeRepository;
import app.service.Callback;
import app.verifyid.VerifikasiViewModel;
import badge.state.BadgeDetailState;
import badge.state.BadgeDetailViewState;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

public class VerificationViewModelImpl extends VerifikasiViewModel implements VerificationViewModel {

    /**
     * Repository created from the Application and used for both the take call and the detail
     * fetches.
     */
    private final BadgeRepository repository3;
    private final AchievementDetailParam achievementParam;

    private final MutableLiveData<BadgeDetailViewState> detailLiveData;
    private final MutableLiveData<BadgeDetailState> takeLiveData;
    private final MutableLiveData<GetVerifikasiViewState> verificationStateLiveData;
    /**
     * Held only in memory. It is set and read back through the accessors, and no other code here
     * uses it.
     */
    private VerificationStatus verificationStatus;

    public VerificationViewModelImpl(AchievementDetailParam achievementParam, Application application) {
        super(application);
        this.achievementParam = achievementParam;

        detailLiveData = new MutableLiveData<>();
        takeLiveData = new MutableLiveData<>();
        // Reuses the inherited state LiveData instead of creating a new one. The cast assumes
        // getState returns a MutableLiveData.
        verificationStateLiveData = (MutableLiveData<GetVerifikasiViewState>) getState();

        repository3 = new BadgeRepository(application);
    }


    /**
     * takeLiveData stays in loading through both steps. It changes only when the follow-up detail
     * fetch finishes, or when either step fails.
     */
    @Override
    public void takeBadge() {
        takeLiveData.postValue(BadgeDetailState.loading());
        repository3.takeBadge(achievementParam.getUserBadgeId(), new Callback<BadgeTakeResponse>() {
            @Override
            public void onSuccess(BadgeTakeResponse result) {
                // The id returned by the take response, not userBadgeId, is the key for the
                // follow-up detail fetch.
                fetchDetail(result.getId());
            }

            @Override
            public void onError(String error) {
                takeLiveData.postValue(BadgeDetailState.error(error));
            }
        });
    }

    @Override
    public LiveData<BadgeDetailViewState> getDetailLiveData() {
        return detailLiveData;
    }

    @Override
    public LiveData<GetVerifikasiViewState> getVerificationStateLiveData() {
        return verificationStateLiveData;
    }

    @Override
    public void loadDetail() {
        // Starts the inherited verification fetch before the detail request. Its outcome is not
        // read here.
        fetchVerificationId();
        detailLiveData.postValue(BadgeDetailViewState.loading());
        // The detail is looked up by the parameter's userBadgeId and published on detailLiveData,
        // kept apart from the take flow.
        repository3.fetchBadgeDetail(achievementParam.getUserBadgeId(), new Callback<BadgeDetail>() {
            @Override
            public void onSuccess(BadgeDetail result) {
                detailLiveData.postValue(BadgeDetailViewState.success(result));
            }

            @Override
            public void onError(String error) {
                detailLiveData.postValue(BadgeDetailViewState.error(error));
            }
        });

    }

    @Override
    public LiveData<BadgeDetailState> getTakeLiveData() {
        return takeLiveData;
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    @Override
    public void setVerificationStatus(final VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * Posts to takeLiveData rather than detailLiveData, so a successful take ends with the detail
     * of the returned id as its success value.
     */
    private void fetchDetail(final String badgeId) {
        repository3.fetchBadgeDetail(badgeId, new Callback<BadgeDetail>() {
            @Override
            public void onSuccess(BadgeDetail result) {
                takeLiveData.postValue(BadgeDetailState.success(result));
            }

            @Override
            public void onError(String error) {
                takeLiveData.postValue(BadgeDetailState.error(error));
            }
        });
    }
}
