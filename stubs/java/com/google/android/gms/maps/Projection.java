// Stand-in for Play services' Google Maps (com.google.android.gms.maps), which Robolectric lacks:
// turns points on the earth into pixels of the map's view and back, in the Web Mercator
// projection that the camera's target, zoom and the view's size and padding give.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng location) {
        float[] p = map.toScreen(location);
        return new Point(Math.round(p[0]), Math.round(p[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreen(point.x, point.y);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.viewWidth();
        int h = map.viewHeight();
        LatLng nearLeft = map.fromScreen(0, h);
        LatLng nearRight = map.fromScreen(w, h);
        LatLng farLeft = map.fromScreen(0, 0);
        LatLng farRight = map.fromScreen(w, 0);
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
