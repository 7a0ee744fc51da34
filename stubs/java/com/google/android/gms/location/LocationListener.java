// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric lacks:
// told each new location.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
