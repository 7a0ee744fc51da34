/*
 * Serializable wrapper around one list of MrtRoute. The list is null until setRoutes runs, and the
 * caller's list is kept as is, not copied.
 */
package id.go.evrazo.smartcity.transport.mrt.model;

import java.io.Serializable;
import java.util.List;

public class MrtRouteList implements Serializable {
    private List<MrtRoute> routes;

    public List<MrtRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<MrtRoute> routes) {
        this.routes = routes;
    }
}
