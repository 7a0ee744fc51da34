package app.viewmodel.transport;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import quaratra.DetailState;

/**
 * State contract for loading the journey detail of a route.
 */
public interface RouteContract {

    /**
     * Loads the journey detail for the given route.
     */
    void selectRoute(QuaraTraRoute route);

    /**
     * Observable state of the journey-detail load started by selectRoute.
     */
    LiveData<DetailState> getRouteState();
}
