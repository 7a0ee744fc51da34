/*
 * Loads LRT info and the route list from an LrtDataSource and runs station searches, publishing
 * each result as a loading, error or success state on its own MutableLiveData. After the first
 * success, info and the route list are kept in fields, so loadInitialData re-posts them instead of
 * fetching again. Search results are not kept; only the last query string is stored. Every update
 * uses postValue, so repository callbacks may arrive on any thread.
 */
package app.lrt2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.lrt.model.LrtInfo;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRouteList;

import app.lrt.LrtDataSource;
import app.lrt.LrtDataSourceImpl;

import app.service.Callback;

import app.lrt.state.LrtInfoState;
import app.lrt.state.RouteListState;
import app.lrt.model.SearchStationResult;
import app.lrt.state.SearchResultState;

public class LrtRouteViewModel extends AndroidViewModel implements LrtRouteContract {
    private final LrtDataSource repository;
    private final MutableLiveData<RouteListState> routeListData;
    private final MutableLiveData<LrtInfoState> infoData;
    private final MutableLiveData<SearchResultState> searchData;

    private LrtInfo info;
    private LrtRouteList routeList;
    private String query;

    /**
     * Builds the default LrtDataSourceImpl from the application; the two-argument constructor
     * accepts any LrtDataSource instead.
     */
    public LrtRouteViewModel(Application application) {
        this(application, new LrtDataSourceImpl(application));
    }

    public LrtRouteViewModel(Application application, LrtDataSource repository) {
        super(application);
        this.repository = repository;
        this.routeListData = new MutableLiveData<>();
        this.infoData = new MutableLiveData<>();
        this.searchData = new MutableLiveData<>();
    }

    /**
     * Posts loading before the request. On success it stores the result in info, so later
     * loadInitialData calls skip the repository, while an error leaves info null so the next call
     * retries.
     */
    private void loadInfo() {
        infoData.postValue(LrtInfoState.loading());
        repository.getInfo(new Callback<LrtInfo>() {
            @Override
            public void onError(String error) {
                infoData.postValue(LrtInfoState.error(error));
            }

            @Override
            public void onSuccess(LrtInfo arg) {
                info = arg;
                infoData.postValue(LrtInfoState.success(info));
            }
        });
    }

    /**
     * Mirrors loadInfo for routes: loading first, then the result cached in routeList on success,
     * or an error state that leaves routeList null.
     */
    private void loadRouteList() {
        routeListData.postValue(RouteListState.loading());
        repository.getRoutes(new Callback<LrtRouteList>() {
            @Override
            public void onError(String error) {
                routeListData.postValue(RouteListState.error(error));
            }

            @Override
            public void onSuccess(LrtRouteList arg) {
                routeList = arg;
                routeListData.postValue(RouteListState.success(routeList));
            }
        });
    }

    @Override
    public LiveData<LrtInfoState> getInfoLiveData() {
        return infoData;
    }

    @Override
    public LiveData<RouteListState> getRouteListLiveData() {
        return routeListData;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void loadInitialData() {
        // The two streams are decided independently. For example, with info cached and routeList
        // null, this re-posts info as success and fetches only the routes.
        if (info == null) {
            loadInfo();
        } else {
            infoData.postValue(LrtInfoState.success(info));
        }

        if (routeList == null) {
            loadRouteList();
        } else {
            routeListData.postValue(RouteListState.success(routeList));
        }
    }

    @Override
    public void search(String query) {
        // The query is stored before the request, so getQuery returns the new text even while the
        // search is loading or after it fails.
        this.query = query;
        searchData.postValue(SearchResultState.loading());
        // Unlike info and routes, search results are never stored, so every call goes to the
        // repository.
        repository.getStations(query, new Callback<SearchStationResult>() {
            @Override
            public void onError(String error) {
                searchData.postValue(SearchResultState.error(error));
            }

            @Override
            public void onSuccess(SearchStationResult result) {
                searchData.postValue(SearchResultState.success(result));
            }
        });
    }

    @Override
    public LiveData<SearchResultState> getSearchLiveData() {
        return searchData;
    }
}
