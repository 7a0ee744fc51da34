// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric lacks:
// the answer of a location settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
