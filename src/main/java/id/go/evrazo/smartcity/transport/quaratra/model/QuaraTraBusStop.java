/*
 * Serializable bus stop with a name, an id, a numeric distance, a text label for that distance,
 * and a Location. QuaraTraBusStopActivity carries it between screens as an Intent extra. As a
 * SelectableItem it reports view type 700 and passes itself to ItemUtils for its size and indexed
 * entries.
 */
package id.go.evrazo.smartcity.transport.quaratra.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

import app.transit.menu.ItemUtils;
import app.transit.menu.MenuEntry;
import app.transit.menu.SelectableItem;

public class QuaraTraBusStop implements SelectableItem, Serializable {
    private String busStopName;
    private String busStopId;
    private double distance;
    private String distanceLabel;

    private Location location;

    /**
     * Every field keeps its default until a setter runs: null for the objects and 0.0 for
     * distance.
     */
    public QuaraTraBusStop(){
    }

    // item type code for this model
    @Override
    public int getViewType(){
        return 700;
    }

    @Override
    public int getSize(){
        return ItemUtils.sizeOf(this);
    }

    public String getBusStopId() {
        return busStopId;
    }

    public String getBusStopName() {
        return busStopName;
    }

    public String getDistanceLabel() {
        return distanceLabel;
    }

    public void setBusStopId(String busStopId) {
        this.busStopId = busStopId;
    }

    public void setBusStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    @Override
    public MenuEntry get(int index){
        return ItemUtils.itemAt(this, index);
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceLabel(String distanceLabel) {
        this.distanceLabel = distanceLabel;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
