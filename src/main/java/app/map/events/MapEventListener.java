/*
 * Callback contract with one boolean-returning handler each for scroll and zoom events.
 */
package app.map.events;

public interface MapEventListener {
    boolean onScroll(ScrollEvent event);
    boolean onZoom(ZoomEvent event);
}
