/*
 * Mutable carrier for a search: the query text together with bus-stop and route lists. Each list
 * is stored and returned by reference, and any field left unset reads as null.
 */
package quaratra;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.List;

public class SearchParams {

    private List<QuaraTraBusStop> busStopList;
    private String query;
    private List<QuaraTraRoute> routeList;


    public List<QuaraTraBusStop> getBusStopList() {
        return busStopList;
    }

    public String getQuery() {
        return query;
    }

    public List<QuaraTraRoute> getRouteList() {
        return routeList;
    }

    public void setBusStopList(List<QuaraTraBusStop> busStopList) {
        this.busStopList = busStopList;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRouteList(List<QuaraTraRoute> routeList) {
        this.routeList = routeList;
    }
}
