/*
 * Contract StationViewModel implements: a station state stream and a nearby lookup by location and
 * radius.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import app.wifi.model.WifiListState;

public interface StationSource {

    LiveData<WifiListState> getStationState();

    void loadNearbyStations(Location location, int radius);
}
