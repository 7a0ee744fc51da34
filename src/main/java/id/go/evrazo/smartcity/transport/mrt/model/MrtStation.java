/*
 * Serializable station with an id, a code and a name that also acts as a SelectableItem. It
 * reports view type 400 and passes itself to ItemUtils for its size and indexed entries. No
 * setters exist, so only the three-argument constructor fills the fields, and the no-argument one
 * leaves them null.
 */
package id.go.evrazo.smartcity.transport.mrt.model;

import java.io.Serializable;

import app.transit.menu.ItemUtils;
import app.transit.menu.MenuEntry;
import app.transit.menu.SelectableItem;

public class MrtStation implements SelectableItem, Serializable {
    private String id;
    private String code;
    private String name;

    public MrtStation(){
    }

    public MrtStation(String id, String code, String name){
        this.id = id;
        this.code = code;
        this.name = name;
    }

    // item type code for this model
    @Override
    public int getViewType(){
        return 400;
    }

    @Override
    public int getSize(){
        return ItemUtils.sizeOf(this);
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public MenuEntry get(int index){
        return ItemUtils.itemAt(this, index);
    }

    @Override
    public String toString() {
        // Each field is quoted, and a null field prints as 'null'.
        final StringBuilder sb = new StringBuilder();
        sb.append("MrtRouteItem{");
        sb.append("id='").append(id).append('\'');
        sb.append(", code='").append(code).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
