package app.mrt.viewmodel;

import androidx.lifecycle.LiveData;

import app.mrt.MrtInfoState;
import app.mrt.MrtRouteListState;
import app.mrt.MrtStationListState;

/**
 * Konteks: Interface untuk MrtInfoViewModel, memisahkan antarmuka dari implementasi.
 */
public interface MrtInfoContract {

    // Observable states (LiveData)
    LiveData<MrtInfoState> getInfoState();

    LiveData<MrtRouteListState> getRouteListState();

    /**
     * Holds the station search results for the query that getSearchQuery returns.
     */
    LiveData<MrtStationListState> getSearchState();

    // Data getters
    String getSearchQuery();

    // Actions
    void loadAll();

    void search(String keyword);

    /**
     * Fetches only what is not cached, whereas loadAll always fetches both.
     */
    void loadIfMissing();
}
