package tjviewmodel;

import androidx.lifecycle.LiveData;

import transport.data2.SearchState;

/**
 * Searches TransJakarta stops and routes by a query.
 */
public interface TjSearchViewModel {
    LiveData<SearchState> getState();

    void runSearch(String query);
}
