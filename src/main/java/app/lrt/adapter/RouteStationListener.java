package app.lrt.adapter;

import id.go.evrazo.smartcity.transport.lrt.model.LrtRoute;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

/**
 * Receives a tap on one station of a route row.
 */
public interface RouteStationListener {
    void onStationSelected(LrtRoute route, LrtStation station);
}
