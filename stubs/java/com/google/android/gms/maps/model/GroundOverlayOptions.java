// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// what an image laid on the map over a box is made with.
package com.google.android.gms.maps.model;

/**
 * Only bounds can place the image here. Play services also places it by centre and width, and
 * offers an anchor and transparency.
 */
public final class GroundOverlayOptions {
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private float bearing;
    private float zIndex;
    private boolean visible = true;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions bearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLngBounds getBounds() {
        return bounds;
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
}
