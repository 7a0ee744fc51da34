/*
 * Calls a top-rank screen uses: start the load and observe its result.
 */
package app.reward.viewmodel;

import androidx.lifecycle.LiveData;

import app.reward.state.TopRankListResult;

public interface TopRankViewModelContract {

    void loadTopRanks();
    LiveData<TopRankListResult> getTopRankState();
}
