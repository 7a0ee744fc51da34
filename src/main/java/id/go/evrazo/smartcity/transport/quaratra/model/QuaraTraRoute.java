/*
 * Serializable route record with a code, a name, an int colour code and two trip ids.
 * QuaraTraJourneyActivity carries it as an Intent extra to a RouteDetailFragment. As a
 * SelectableItem it returns view type 900 and passes itself to ItemUtils for its size and indexed
 * entries.
 */
package id.go.evrazo.smartcity.transport.quaratra.model;

import java.io.Serializable;

import app.transit.menu.ItemUtils;
import app.transit.menu.MenuEntry;
import app.transit.menu.SelectableItem;

public class QuaraTraRoute implements SelectableItem, Serializable {
    private String routeCode;
    private String routeName;
    /**
     * A plain int with no conversion here, and 0 until setColorCode runs.
     */
    private int colorCode;
    private String routeTripId;
    private String tripId;

    /**
     * The string fields stay null, and colorCode stays 0, until their setters run.
     */
    public QuaraTraRoute(){

    }

    // item type code for this model
    @Override
    public int getViewType(){
        return 900;
    }

    @Override
    public int getSize(){
        return ItemUtils.sizeOf(this);
    }

    public int getColorCode() {
        return colorCode;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteTripId() {
        return routeTripId;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    @Override
    public MenuEntry get(int index){
        return ItemUtils.itemAt(this, index);
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteTripId(String routeTripId) {
        this.routeTripId = routeTripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
