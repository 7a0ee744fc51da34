/*
 * Exposes MRT information, the up-route list and a station search to the UI as three LiveData
 * states, each fed by one MrtDataSource call. Every load first posts a loading state, and its
 * callback then posts success or error. Successful info and route results are also kept in fields,
 * so loadIfMissing can repost them without a request, while loadAll always asks the repository
 * again. Search results are never cached; only the last query string is kept.
 */
package app.mrt.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.mrt.model.MrtInfo;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;

import app.mrt.MrtInfoState;
import app.mrt.MrtRouteListState;
import app.mrt.MrtStationList;
import app.mrt.MrtStationListState;
import app.mrt2.MrtDataSource;
import app.mrt2.MrtRemoteDataSource;
import app.service.Callback;

/**
 * Konteks: ViewModel untuk mengelola state dan logika bisnis terkait informasi MRT.
 */
public class MrtInfoViewModel extends AndroidViewModel implements MrtInfoContract {

    /**
     * info and routeList cache the last successful results. Each stays null until its first
     * success, and a later error does not clear it, so loadIfMissing refetches only while no load
     * has succeeded yet.
     */
    private MrtInfo info;
    private MrtRouteList routeList;
    /**
     * Last string passed to search. It is set before the request, so it is kept even when that
     * search fails, and it is null before any search.
     */
    private String searchQuery;
    private final MrtDataSource repository;
    private final MutableLiveData<MrtRouteListState> routeListState = new MutableLiveData<>();
    private final MutableLiveData<MrtInfoState> infoState = new MutableLiveData<>();
    private final MutableLiveData<MrtStationListState> searchState = new MutableLiveData<>();

    public MrtInfoViewModel(Application application) {
        // Builds the remote data source from the application; the second constructor accepts any
        // MrtDataSource instead.
        this(application, new MrtRemoteDataSource(application));
    }

    public MrtInfoViewModel(Application application, MrtDataSource repository) {
        super(application);
        this.repository = repository;
    }

    private void loadInfo() {
        // postValue may be called from any thread. If a callback posts again before the main
        // thread runs, observers may see only the final value and never this loading state.
        infoState.postValue(MrtInfoState.loading());

        repository.getMrtInfo(new Callback<MrtInfo>() {
            @Override
            public void onError(String error) {
                infoState.postValue(MrtInfoState.error(error));
            }

            @Override
            public void onSuccess(MrtInfo mrtInfo) {
                info = mrtInfo;
                infoState.postValue(MrtInfoState.success(info));
            }
        });
    }

    @Override
    public LiveData<MrtInfoState> getInfoState() {
        return infoState;
    }

    private void loadRouteList() {
        routeListState.postValue(MrtRouteListState.loading());

        repository.getUpRoutes(new Callback<MrtRouteList>() {
            @Override
            public void onSuccess(MrtRouteList result) {
                routeList = result;
                routeListState.postValue(MrtRouteListState.success(routeList));
            }

            @Override
            public void onError(String error) {
                routeListState.postValue(MrtRouteListState.error(error));
            }
        });
    }

    @Override
    public LiveData<MrtRouteListState> getRouteListState() {
        return routeListState;
    }

    @Override
    public LiveData<MrtStationListState> getSearchState() {
        return searchState;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void loadAll() {
        loadInfo();
        loadRouteList();
    }

    @Override
    public void search(String query) {
        searchQuery = query;
        searchState.postValue(MrtStationListState.loading());

        repository.getStations(query, new Callback<MrtStationList>() {
            @Override
            public void onSuccess(MrtStationList result) {
                searchState.postValue(MrtStationListState.success(result));
            }

            @Override
            public void onError(String error) {
                searchState.postValue(MrtStationListState.error(error));
            }
        });
    }

    @Override
    public void loadIfMissing() {
        // Example: with info already loaded and routeList null, this posts success(info) at once
        // and starts only the route request.
        if (info == null) {
            loadInfo();
        } else {
            infoState.postValue(MrtInfoState.success(info));
        }

        if (routeList == null) {
            loadRouteList();
        } else {
            routeListState.postValue(MrtRouteListState.success(routeList));
        }
    }
}
