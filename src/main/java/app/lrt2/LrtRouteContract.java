package app.lrt2;

import androidx.lifecycle.LiveData;

import lrtmodel.LrtInfoState;
import lrtmodel.RouteListState;
import lrtmodel.SearchResultState;

public interface LrtRouteContract {
    LiveData<SearchResultState> getSearchLiveData();
    void search(String query);
    LiveData<RouteListState> getRouteListLiveData();
    LiveData<LrtInfoState> getInfoLiveData();
    String getQuery();
    void loadInitialData();
}
