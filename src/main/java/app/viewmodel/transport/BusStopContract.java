package app.viewmodel.transport;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;

import quaratra.RouteState;

/**
 * State contract for loading route detail of a bus stop.
 */
public interface BusStopContract {

    /**
     * Loads the route detail for the given stop.
     */
    void selectStop(QuaraTraBusStop route);

    /**
     * Observable state of the route-detail load started by selectStop.
     */
    LiveData<RouteState> getStops();
}
