/*
 * Mutable record of one stop on a journey: stop id and name, a stop type, the next stop's id, and
 * the route code and trip id it belongs to. Each field starts null; the stop id and name are the
 * ones exposed through getters.
 */
package transport.data2;

public class JourneyItem {

    private String busStopId;
    private String busStopName;
    private String bustStopType;
    private String nextBusStopId;
    private String routeCode;
    private String routeTripId;

    public JourneyItem() {
    }

    public String getBusStopId() {
        return busStopId;
    }

    public String getBusStopName() {
        return busStopName;
    }

    public void setBusStopId(String busStopId) {
        this.busStopId = busStopId;
    }

    public void setBusStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    public void setBustStopType(String bustStopType) {
        this.bustStopType = bustStopType;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setRouteTripId(String routeTripId) {
        this.routeTripId = routeTripId;
    }
}
