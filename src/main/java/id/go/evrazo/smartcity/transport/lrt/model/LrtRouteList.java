/*
 * Serializable wrapper around one list of LrtRoute. The list is null until setRoutes stores it,
 * and the caller's list is kept as is, not copied.
 */
package id.go.evrazo.smartcity.transport.lrt.model;

import java.io.Serializable;
import java.util.List;

public class LrtRouteList implements Serializable {
    private List<LrtRoute> routes;

    public List<LrtRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<LrtRoute> routes) {
        this.routes = routes;
    }
}
