/*
 * Serializable bus stop record holding an id, a name, a numeric distance with a display label, and
 * a location, so it can travel in intent extras. As a SelectableItem it delegates position lookup
 * and size to ItemUtils, passing itself, and reports a fixed view type.
 */
package id.go.evrazo.smartcity.transport.tj.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

import app.transit.menu.ItemUtils;
import app.transit.menu.SelectableItem;
import app.transit.menu.MenuEntry;

public class TjBusStop implements SelectableItem, Serializable {

    private String busStopId;
    private String busStopName;
    private double distance;
    private String distanceLabel;
    private Location location;

    @Override
    public MenuEntry get(int position) {
        return ItemUtils.itemAt(this, position);
    }

    @Override
    public int getViewType() {
        // A fixed constant that differs from TjRoute's 800, so the two item kinds report different
        // view types.
        return 600;
    }

    @Override
    public int getSize() {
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
