// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric lacks:
// told each batch of new locations.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
