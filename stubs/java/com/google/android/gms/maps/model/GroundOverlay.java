// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// an image laid on the map over a box.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final String id;
    private final MapObjectHost host;
    private final BitmapDescriptor image;
    private LatLngBounds bounds;
    private float bearing;
    private float zIndex;
    private boolean visible;
    private Object tag;

    public GroundOverlay(String id, GroundOverlayOptions options, MapObjectHost host) {
        this.id = id;
        this.host = host;
        image = options.getImage();
        bounds = options.getBounds();
        bearing = options.getBearing();
        zIndex = options.getZIndex();
        visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        host.onRemoved(this);
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void setPositionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        host.onChanged();
    }

    public float getBearing() {
        return bearing;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onChanged();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroundOverlay && ((GroundOverlay) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
