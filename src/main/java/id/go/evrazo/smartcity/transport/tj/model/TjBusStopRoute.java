/*
 * Serializable pairing of a bus stop and a route, sent as one intent extra to the detail screen.
 * Both parts are Serializable, so the whole pair serializes.
 */
package id.go.evrazo.smartcity.transport.tj.model;

import java.io.Serializable;

public class TjBusStopRoute implements Serializable {

    private TjBusStop busStop;
    private TjRoute route;

    public TjBusStopRoute(TjBusStop busStop, TjRoute route) {
        this.busStop = busStop;
        this.route = route;
    }

    public TjBusStopRoute() {
        super();
    }

    public TjBusStop getBusStop() {
        return busStop;
    }

    public TjRoute getRoute() {
        return route;
    }
}
