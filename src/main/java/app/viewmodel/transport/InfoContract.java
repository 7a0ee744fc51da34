package app.viewmodel.transport;

import androidx.lifecycle.LiveData;

import quaratra.SearchState;

/**
 * State contract for search results.
 */
public interface InfoContract {

    /**
     * Loads results for the given query.
     */
    void loadInfo(String search);

    /**
     * Observable state of the search started by loadInfo.
     */
    LiveData<SearchState> getInfoState();
}
