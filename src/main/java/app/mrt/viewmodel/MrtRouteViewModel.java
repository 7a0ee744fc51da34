/*
 * Loads an MRT station's schedule and searches train journeys through MrtDataSource, publishing
 * both as LiveData states. The first schedule load fetches the up-route list, keeps its first
 * route as selectedRoute, then requests the station's schedule. Once selectedRoute is set, later
 * loads go straight to the schedule request. Route-list and schedule requests share routeState, so
 * their loading, error and success values arrive in one stream. A successful schedule is cached
 * with its station, which lets showStationRoute repost it without a request.
 */
package app.mrt.viewmodel;

import android.app.Application;

import java.util.Objects;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import app.mrt.StationSchedule;
import app.mrt.StationScheduleState;
import app.mrt.TrainJourney;
import app.mrt.TrainJourneyState;
import app.mrt2.MrtDataSource;
import app.mrt2.MrtRemoteDataSource;
import app.res5.StringIds;
import app.service.Callback;

/**
 * Konteks: ViewModel untuk mengelola logika terkait jalur dan jadwal MRT.
 * Bertanggung jawab atas pemuatan data, pencarian rute, dan pengelolaan state.
 * Implementasi dari [MrtRouteContract].
 */
public class MrtRouteViewModel extends AndroidViewModel implements MrtRouteContract {

    /**
     * routeDetail and routeDetailStation are written together on success, so the cached schedule
     * always belongs to routeDetailStation. An error leaves both unchanged.
     */
    private StationSchedule routeDetail;
    private MrtStation routeDetailStation;
    /**
     * Set from the first route when a non-empty list arrives. While it is null, each loadRoute
     * fetches the list again.
     */
    private MrtRoute selectedRoute;
    private final MrtDataSource repository;
    private final MutableLiveData<StationScheduleState> routeState = new MutableLiveData<>();
    private final MutableLiveData<TrainJourneyState> searchResult = new MutableLiveData<>();

    public MrtRouteViewModel(Application application) {
        this(application, new MrtRemoteDataSource(application));
    }

    public MrtRouteViewModel(Application application, MrtDataSource repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public MrtRoute getSelectedRoute() {
        return selectedRoute;
    }

    private void loadRouteDetail(MrtStation station) {
        routeState.postValue(StationScheduleState.loading());
        repository.getStationInfo(station, new Callback<StationSchedule>() {
            @Override
            public void onError(String error) {
                routeState.postValue(StationScheduleState.error(error));
            }

            @Override
            public void onSuccess(StationSchedule state) {
                routeDetail = state;
                routeDetailStation = station;
                routeState.postValue(StationScheduleState.success(state));
            }
        });
    }

    /**
     * Example: a list of three routes stores the first one and chains into loadRouteDetail, which
     * posts loading again. An empty list posts the no-route error and leaves selectedRoute null.
     */
    private void loadRouteList(MrtStation station) {
        routeState.postValue(StationScheduleState.loading());
        repository.getUpRoutes(new Callback<MrtRouteList>() {
            @Override
            public void onSuccess(MrtRouteList result) {
                if (result.getRoutes().size() > 0) {
                    selectedRoute = result.getRoutes().get(0);
                    loadRouteDetail(station);
                } else {
                    routeState.postValue(StationScheduleState.error(getApplication().getString(StringIds.errorNoRoute)
                    ));
                }
            }

            @Override
            public void onError(String error) {
                routeState.postValue(StationScheduleState.error(error));
            }
        });
    }

    @Override
    public LiveData<TrainJourneyState> getSearchResult() {
        return searchResult;
    }

    @Override
    public LiveData<StationScheduleState> getRouteState() {
        return routeState;
    }

    @Override
    public void loadRoute(MrtStation station) {
        // Returns early while the current state reports isProgress, so a second call does not
        // start a parallel request; the state is null before the first post. An error state allows
        // a retry. getValue may not yet show a loading value that was posted a moment ago.
        StationScheduleState state = routeState.getValue();
        if (state != null && state.isProgress()) {
            return;
        }

        if (selectedRoute == null) {
            loadRouteList(station);
        } else {
            loadRouteDetail(station);
        }
    }

    /**
     * Independent of routeState and the cache: it posts loading, then the repository's result, and
     * stores nothing.
     */
    @Override
    public void search(String route) {
        searchResult.postValue(TrainJourneyState.loading());

        repository.getRoute(route, new Callback<TrainJourney>() {
            @Override
            public void onError(String error) {
                searchResult.postValue(TrainJourneyState.error(error));
            }

            @Override
            public void onSuccess(TrainJourney journey) {
                searchResult.postValue(TrainJourneyState.success(journey));
            }
        });
    }

    /**
     * Objects.equals falls back to MrtStation.equals, so an equal but distinct station instance
     * reuses the cache. On a miss, loadRoute's progress guard still applies.
     */
    @Override
    public void showStationRoute(MrtStation station) {
        // The cached detail is passed to routeState as success only when it was loaded for the
        // given station. Otherwise the given station is loaded.
        if (routeDetail != null && Objects.equals(routeDetailStation, station)) {
            routeState.postValue(StationScheduleState.success(routeDetail));
        } else {
            loadRoute(station);
        }
    }
}
