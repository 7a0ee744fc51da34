/*
 * The view drives the route screen through this interface: it observes three LiveData streams,
 * triggers loads and searches, and reads back the last query.
 */
package app.lrt2;

import androidx.lifecycle.LiveData;

import app.lrt.state.LrtInfoState;
import app.lrt.state.RouteListState;
import app.lrt.state.SearchResultState;

public interface LrtRouteContract {
    LiveData<SearchResultState> getSearchLiveData();
    void search(String query);
    LiveData<RouteListState> getRouteListLiveData();
    LiveData<LrtInfoState> getInfoLiveData();
    String getQuery();
    void loadInitialData();
}
