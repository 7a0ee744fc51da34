package tjviewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import transport.data2.BusStopListState;
import transport.data2.TextState;
import transport.data2.TjInfoState;

/**
 * The TransJakarta home: the info block, the stops near a location and that location's address.
 */
public interface TjHomeViewModel {
    LiveData<BusStopListState> getStops();

    LiveData<TjInfoState> getInfo();

    LiveData<TextState> getLocationState();

    /**
     * Loads the info block.
     */
    void loadInitialData();

    /**
     * Loads the address of the location and the stops near it.
     */
    void loadByLocation(Location location);
}
