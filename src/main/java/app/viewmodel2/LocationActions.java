/*
 * Contract for publishing, as observable state, the address resolved for a location.
 */
package app.viewmodel2;

import android.location.Location;

import androidx.lifecycle.LiveData;

import app.ambulance.LocationDetail;

public interface LocationActions {

    LiveData<LocationDetail> getAddressState();
    void updateLocation (final Location location);

}
