/*
 * Loads three badge lists from a BadgeSource and publishes each on its own LiveData as loading,
 * then success or error. Categories come from the progress badges, badges from the current badges,
 * and items from the locked badges. The getters never start a load, so the screen must call the
 * matching load method to get any value. The source can be injected for tests, or built from the
 * Application by default.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.badge.BadgeSource;
import app.badge.BadgeSourceImpl;
import app.service.ListCallback;
import wn.BadgeDetail2;
import wn.BadgeDetailResult;
import wn.BadgeItem;
import wn.BadgeResult;
import wn.RewardItem;
import wn.RewardResult;

import java.util.List;

public class BadgeListViewModelImpl extends AndroidViewModel implements BadgeListViewModel {

    private final BadgeSource repository;
    private final MutableLiveData<BadgeDetailResult> categoriesLiveData;
    private final MutableLiveData<BadgeResult> badgesLiveData;
    private final MutableLiveData<RewardResult> itemsLiveData;

    /**
     * Default wiring creates a BadgeSourceImpl from the Application.
     */
    public BadgeListViewModelImpl(Application application) {
        this(application, new BadgeSourceImpl(application));
    }

    /**
     * Takes any BadgeSource, so a fake source can replace the real one.
     */
    public BadgeListViewModelImpl(Application application, BadgeSource badgeSource) {
        super(application);
        this.repository = badgeSource;
        this.badgesLiveData = new MutableLiveData<>();
        this.categoriesLiveData = new MutableLiveData<>();
        this.itemsLiveData = new MutableLiveData<>();
    }

    @Override
    public LiveData<BadgeResult> getBadgesLiveData() {
        return badgesLiveData;
    }

    @Override
    public LiveData<BadgeDetailResult> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    @Override
    public LiveData<RewardResult> getItemsLiveData() {
        return itemsLiveData;
    }


    @Override
    public void loadCategories() {
        // All three LiveData objects start with no value. postValue only delivers the latest
        // value, so if the callback posts before the main thread runs, observers may never see the
        // loading state.
        categoriesLiveData.postValue(BadgeDetailResult.ofLoading());
        // The progress badges (BadgeDetail2) feed the categories LiveData, wrapped in
        // BadgeDetailResult.
        repository.loadProgressBadges(new ListCallback<BadgeDetail2>() {
            @Override
            public void onSuccess(List<BadgeDetail2> result) {
                categoriesLiveData.postValue(BadgeDetailResult.ofSuccess(result));
            }

            @Override
            public void onError(String error) {
                categoriesLiveData.postValue(BadgeDetailResult.ofError(error));
            }
        });
    }

    @Override
    public void loadBadges() {
        badgesLiveData.postValue(BadgeResult.ofLoading());
        // The current badges feed badgesLiveData. Calling this again while a request is pending
        // starts another request, and whichever callback posts last wins.
        repository.loadCurrentBadges(new ListCallback<BadgeItem>() {
            @Override
            public void onSuccess(List<BadgeItem> result) {
                badgesLiveData.postValue(BadgeResult.ofSuccess(result));
            }

            @Override
            public void onError(String error) {
                badgesLiveData.postValue(BadgeResult.ofError(error));
            }
        });
    }

    @Override
    public void loadItems() {
        itemsLiveData.postValue(RewardResult.ofLoading());
        // The locked badges, typed as RewardItem, feed the items LiveData.
        repository.loadLockedBadges(new ListCallback<RewardItem>() {
            @Override
            public void onSuccess(List<RewardItem> result) {
                itemsLiveData.postValue(RewardResult.ofSuccess(result));
            }

            @Override
            public void onError(String error) {
                itemsLiveData.postValue(RewardResult.ofError(error));
            }
        });
    }
}
