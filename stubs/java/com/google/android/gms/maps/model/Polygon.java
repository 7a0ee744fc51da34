// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// an area on a map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final String id;
    private final MapObjectHost host;
    private List<LatLng> points;
    private List<List<LatLng>> holes;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private float zIndex;
    private boolean visible;
    private boolean geodesic;
    private boolean clickable;
    private Object tag;

    public Polygon(String id, PolygonOptions options, MapObjectHost host) {
        this.id = id;
        this.host = host;
        points = new ArrayList<>(options.getPoints());
        holes = new ArrayList<>(options.getHoles());
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        geodesic = options.isGeodesic();
        clickable = options.isClickable();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        host.onRemoved(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        host.onChanged();
    }

    public List<List<LatLng>> getHoles() {
        return new ArrayList<>(holes);
    }

    public void setHoles(List<? extends List<LatLng>> holes) {
        this.holes = new ArrayList<>(holes);
        host.onChanged();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        host.onChanged();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        host.onChanged();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        host.onChanged();
    }

    public float getZIndex() {
        return zIndex;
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

    public boolean isGeodesic() {
        return geodesic;
    }

    public void setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Polygon && ((Polygon) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
