/*
 * Mutable bean for one stop within a journey: the stop's id, name and type, a next-stop id, and
 * route code and trip id strings. Values arrive through setters, and the stop name is read back
 * through getBusStopName.
 */
package quaratra;

public class JourneyItem {
    private String busStopId;
    private String busStopName;

    private String bustStopType;

    private String nextBusStopId;

    private String routeCode;

    private String routeTripId;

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

    public void setNextBusStopId(String nextBusStopId) {
        this.nextBusStopId = nextBusStopId;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setRouteTripId(String routeTripId) {
        this.routeTripId = routeTripId;
    }
}
