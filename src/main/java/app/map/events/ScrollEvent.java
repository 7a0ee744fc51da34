/*
 * Carries the source osmdroid MapView and integer x and y values for MapEventListener.onScroll.
 * The fields are protected and have no getters, so only subclasses or same-package code can read
 * them.
 */
package app.map.events;

import org.osmdroid.views.MapView;

public class ScrollEvent {
    protected int x;
    protected int y;
    protected MapView source;

    public ScrollEvent(MapView source, int x, int y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "ScrollEvent [source=" + this.source + ", x=" + x + ", y=" + y + "]";
    }
}
