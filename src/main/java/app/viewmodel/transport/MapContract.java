package app.viewmodel.transport;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import quaratra.BusStopListState;
import quaratra.QuaraTraInfoState;
import quaratra.StringState;

/**
 * State contract for the quaratra map.
 */
public interface MapContract {

    /**
     * Loads quaratra info.
     */
    void loadTransportInfo();

    /**
     * Loads bus stops and address text near the given location.
     */
    void loadNearby(Location coordinate);

    /**
     * Bus stops near the location given to loadNearby.
     */
    LiveData<BusStopListState> getStopsState();

    /**
     * State of the load started by loadTransportInfo.
     */
    LiveData<QuaraTraInfoState> getInfoState();

    /**
     * Address text near the location given to loadNearby.
     */
    LiveData<StringState> getNearbyState();
}
