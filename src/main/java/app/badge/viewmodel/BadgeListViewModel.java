/*
 * Three independent badge lists, each with its own LiveData result holder and a load call that
 * fills it.
 */
package app.badge.viewmodel;

import androidx.lifecycle.LiveData;

import wn.BadgeDetailResult;
import wn.BadgeResult;
import wn.RewardResult;

public interface BadgeListViewModel {

    LiveData<BadgeResult> getBadgesLiveData();

    LiveData<BadgeDetailResult> getCategoriesLiveData();

    LiveData<RewardResult> getItemsLiveData();

    void loadBadges();

    void loadCategories();

    void loadItems();

}
