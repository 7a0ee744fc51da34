/*
 * Callbacks from MrtRouteAdapter for a tap on a route's details area and for a tap on one station
 * within a route.
 */
package transport.ui2;

import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

public interface RouteActionListener {

    void onRouteDetailsClick(MrtRoute route, int position);

    void onStationClick(MrtRoute route, MrtStation station);
}
