// Stand-in for Play services' Google Maps (com.google.android.gms.maps), which Robolectric lacks:
// told once the map of a MapView or SupportMapFragment can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
