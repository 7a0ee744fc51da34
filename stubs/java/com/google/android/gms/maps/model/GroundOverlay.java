// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// an image laid on the map over a box (the stand-in keeps it, but draws none).
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final MapObjectHost host;
    private boolean visible;

    public GroundOverlay(GroundOverlayOptions options, MapObjectHost host) {
        this.host = host;
        visible = options.isVisible();
    }

    public void remove() {
        host.onRemoved(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onChanged();
    }
}
