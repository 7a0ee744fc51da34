/*
 * Exposes one badge's detail result as LiveData, plus a call that loads it.
 */
package app.badge.viewmodel;

import androidx.lifecycle.LiveData;

import badge.state.BadgeDetailResult;

public interface BadgeDetailViewModel {

    LiveData<BadgeDetailResult> getDetailLiveData();

    void loadDetail();

}
