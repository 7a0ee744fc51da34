// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// the stand-in's own link from a marker or shape back to the map that holds it (not a Play
// services type): a shape tells its map when it changes or is removed.
package com.google.android.gms.maps.model;

public interface MapObjectHost {
    void onChanged();

    void onRemoved(Object shape);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}
