/*
 * Mutable result of a search: the query text and the matching TjBusStop and TjRoute lists, each
 * null until its setter runs, with lists stored by reference. A reader must null-check both lists,
 * since nothing here replaces a missing list with an empty one.
 */
package transport.data2;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.List;

public class SearchData {

    private String query;
    private List<TjBusStop> busStopList;
    private List<TjRoute> routeList;


    public SearchData() {
    }

    public List<TjBusStop> getBusStopList() {
        return busStopList;
    }

    public String getQuery() {
        return query;
    }

    public List<TjRoute> getRouteList() {
        return routeList;
    }


    public void setBusStopList(List<TjBusStop> busStopList) {
        this.busStopList = busStopList;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRouteList(List<TjRoute> routeList) {
        this.routeList = routeList;
    }
}
