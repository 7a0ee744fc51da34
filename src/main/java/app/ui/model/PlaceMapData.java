/*
 * Mutable holder for the points, marker bitmap and notes of a map view, carried by
 * PlaceMapState.success. Each field stays null until its setter is called.
 */
package app.ui.model;

import android.graphics.Bitmap;

import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import java.util.List;

public class PlaceMapData {

    /**
     * The list and bitmap are stored by reference, not copied, so the caller's objects are shared.
     */
    private List<Point> list;
    private Bitmap marker;
    private String notes;

    public List<Point> getList() {
        return list;
    }

    public Bitmap getMarker() {
        return marker;
    }

    public String getNotes() {
        return notes;
    }

    public void setList(List<Point> list) {
        this.list = list;
    }

    public void setMarker(Bitmap marker) {
        this.marker = marker;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
