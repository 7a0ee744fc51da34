// Stand-in for Play services' Google Maps (com.google.android.gms.maps), which Robolectric lacks:
// the camera changes: to a point, a point and zoom, a box to fit, a zoom step or a pan.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((map, current) -> cameraPosition);
    }

    /** Fits the box into the map's padded area less the given padding on every side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((map, current) -> map.fit(bounds, map.viewWidth() - map.paddingLeft - map.paddingRight,
                map.viewHeight() - map.paddingTop - map.paddingBottom, padding));
    }

    /** Fits the box into an area of the given size less the given padding on every side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((map, current) -> map.fit(bounds, width, height, padding));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((map, current) -> new CameraPosition(current.target, current.zoom + amount,
                current.tilt, current.bearing));
    }

    /** Moves the camera by the given pixels, right and down. */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((map, current) -> new CameraPosition(map.offset(current, xPixel, yPixel), current.zoom,
                current.tilt, current.bearing));
    }
}
