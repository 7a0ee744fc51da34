/*
 * Provides the available-badge detail with its loader, and the take action with its own result
 * LiveData.
 */
package app.badge.viewmodel;

import androidx.lifecycle.LiveData;

import badge.state.BadgeAvailableDetailState;
import badge.state.BadgeTakeState;

public interface BadgeTakeViewModel {

    LiveData<BadgeAvailableDetailState> getAvailableLiveData();

    void loadAvailable();

    LiveData<BadgeTakeState> getTakeLiveData();

    void takeBadge();
}
