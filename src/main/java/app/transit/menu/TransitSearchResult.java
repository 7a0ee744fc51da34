/*
 * Mutable holder of one search's results: six typed lists plus the query string.
 * SectionedMenu.create reads all six lists and passes each to LabeledItemGroup, so every element
 * type must be a MenuEntry for that call to compile. Every getter returns null until its setter
 * runs.
 */
package app.transit.menu;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.List;

public class TransitSearchResult {
    /**
     * The Tj and QuaraTra fields each come in pairs, one for routes and one for stops, and each
     * pair feeds two separate menu sections.
     */
    private List<TjRoute> busRouteList;
    private List<TjBusStop> busStopList;
    private List<LrtStation> lrtStationList;
    private List<QuaraTraBusStop> quaraTraBusStopList;
    private List<QuaraTraRoute> quaraTraRouteList;
    private List<MrtStation> mrtStationList;
    /**
     * SectionedMenu.create does not read query.
     */
    private String query;

    public List<TjRoute> getBusRouteList() {
        return busRouteList;
    }

    public List<TjBusStop> getBusStopList() {
        return busStopList;
    }

    public List<LrtStation> getLrtStationList() {
        return lrtStationList;
    }

    public List<QuaraTraBusStop> getQuaraTraBusStopList() {
        return quaraTraBusStopList;
    }

    public List<QuaraTraRoute> getQuaraTraRouteList() {
        return quaraTraRouteList;
    }

    public List<MrtStation> getMrtStationList() {
        return mrtStationList;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Each setter stores the given reference as is, so later changes to the caller's list show up
     * in any menu built from this result.
     */
    public void setBusRouteList(List<TjRoute> list) {
        busRouteList = list;
    }

    public void setBusStopList(List<TjBusStop> list) {
        busStopList = list;
    }

    public void setLrtStationList(List<LrtStation> list) {
        lrtStationList = list;
    }

    public void setQuaraTraBusStopList(List<QuaraTraBusStop> list) {
        quaraTraBusStopList = list;
    }

    public void setQuaraTraRouteList(List<QuaraTraRoute> list) {
        quaraTraRouteList = list;
    }

    public void setMrtStationList(List<MrtStation> list) {
        mrtStationList = list;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
