/*
 * Declares what a route view model offers: LiveData for a journey search result and a station
 * schedule, actions to load or show a station's schedule and to search, and a getter for the
 * selected route.
 */
package app.mrt.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import app.mrt.StationScheduleState;
import app.mrt.TrainJourneyState;

/**
 * Konteks: Interface untuk MrtRouteViewModel, memisahkan antarmuka dari implementasi.
 */
public interface MrtRouteContract {

    // Observable states (LiveData)
    LiveData<TrainJourneyState> getSearchResult();

    LiveData<StationScheduleState> getRouteState();

    // Actions
    void loadRoute(MrtStation station);

    void search(String query);

    void showStationRoute(MrtStation station);

    MrtRoute getSelectedRoute();
}
