/*
 * Operations a struct-source search screen calls: start a search, observe its state, and fetch the
 * next page.
 */
package app.reward.viewmodel;

import androidx.lifecycle.LiveData;

import app.reward.state.StructSourceResult;

public interface StructSourceViewModelContract {

    void searchStructSources(String query);
    LiveData<StructSourceResult> getSourceState();
    void loadMore();
}
