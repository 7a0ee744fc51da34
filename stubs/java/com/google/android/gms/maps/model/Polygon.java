// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// an area on a map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final MapObjectHost host;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private float zIndex;
    private boolean visible;
    private boolean clickable;

    public Polygon(PolygonOptions options, MapObjectHost host) {
        this.host = host;
        points = new ArrayList<>(options.getPoints());
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        clickable = options.isClickable();
    }

    public void remove() {
        host.onRemoved(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.onChanged();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onChanged();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
