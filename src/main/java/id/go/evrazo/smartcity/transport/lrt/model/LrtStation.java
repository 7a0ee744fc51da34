/*
 * Serializable station with an id and a name that also acts as a SelectableItem. It reports view
 * type 500 and passes itself to the ItemUtils helpers for its size and for each indexed entry.
 */
package id.go.evrazo.smartcity.transport.lrt.model;

import java.io.Serializable;

import app.transit.menu.ItemUtils;
import app.transit.menu.MenuEntry;
import app.transit.menu.SelectableItem;

public class LrtStation implements SelectableItem, Serializable {
    private String stationId;
    private String name;

    public LrtStation(){
    }

    // item type code for this model
    @Override
    public int getViewType(){
        // The other SelectableItem models here return 400, 700 and 900, so each class gets a value
        // of its own.
        return 500;
    }

    @Override
    public int getSize(){
        return ItemUtils.sizeOf(this);
    }

    public String getName() {
        return name;
    }

    public String getStationId() {
        return stationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    @Override
    public MenuEntry get(int index){
        return ItemUtils.itemAt(this, index);
    }

    public LrtStation(String stationId, String name){
        this.stationId = stationId;
        this.name = name;
    }
}
