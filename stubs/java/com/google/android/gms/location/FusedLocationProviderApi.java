// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric
// lacks: the older form of the fused client, used through a connected GoogleApiClient.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    private static FusedLocationProviderClient client(GoogleApiClient apiClient) {
        if (!apiClient.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return LocationServices.getFusedLocationProviderClient(apiClient.getContext());
    }

    public Location getLastLocation(GoogleApiClient apiClient) {
        return client(apiClient).getLastLocation().getResult();
    }

    /**
     * This returns void, where Play services returns a PendingResult for the request.
     */
    public void requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, LocationListener listener) {
        client(apiClient).requestLocationUpdates(request, listener, Looper.myLooper());
    }

    public void removeLocationUpdates(GoogleApiClient apiClient, LocationListener listener) {
        client(apiClient).removeLocationUpdates(listener);
    }
}
