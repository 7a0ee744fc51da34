/*
 * Exposes a combined badge summary state and a call that loads it.
 */
package app.badge.viewmodel;

import androidx.lifecycle.LiveData;

import badge.state.BadgeSummaryState;

public interface BadgeSummaryViewModel {
    LiveData<BadgeSummaryState> getSummaryLiveData();
    void loadSummary();
}
