/*
 * Serializable route record carrying a bus number, a code, a destination, a route name, an integer
 * estimate with a display label, and an integer color code. It is passed as an intent extra to the
 * journey screen and inside TjBusStopRoute. As a SelectableItem, its position lookup and size go
 * through ItemUtils with itself as the argument.
 */
package id.go.evrazo.smartcity.transport.tj.model;

import java.io.Serializable;

import app.transit.menu.ItemUtils;
import app.transit.menu.SelectableItem;
import app.transit.menu.MenuEntry;

public class TjRoute implements SelectableItem, Serializable {

    private String busNumber;
    private String brCode;
    private String destination;
    private String routeName;
    private int estimation;
    private String estimationLabel;
    /**
     * Kept as a plain int; nothing here converts it to or from a color resource.
     */
    private int colorCode;

    @Override
    public MenuEntry get(int position) {
        return ItemUtils.itemAt(this, position);
    }

    @Override
    public int getViewType() {
        // Differs from TjBusStop's 600, so routes and stops report distinct view types.
        return 800;
    }

    @Override
    public int getSize() {
        return ItemUtils.sizeOf(this);
    }

    public String getBrCode() {
        return brCode;
    }

    public int getColorCode() {
        return colorCode;
    }

    public String getEstimationLabel() {
        return estimationLabel;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setBrCode(String brCode) {
        this.brCode = brCode;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEstimation(int estimation) {
        this.estimation = estimation;
    }

    public void setEstimationLabel(String estimationLabel) {
        this.estimationLabel = estimationLabel;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
