/*
 * Carries the source osmdroid MapView and a double zoom level for MapEventListener.onZoom. The
 * fields are protected and have no getters, so only subclasses or same-package code can read them.
 */
package app.map.events;

import org.osmdroid.views.MapView;

public class ZoomEvent {
    protected double zoomLevel;
    protected MapView source;

    public ZoomEvent(MapView source, double zoomLevel) {
        this.source = source;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public String toString() {
        return "ZoomEvent [source=" + this.source + ", zoomLevel=" + zoomLevel + "]";
    }
}
