/*
 * Declares three asynchronous wifi loads, for provider categories, hotspots within a distance of a
 * position and per-region totals, each answering through a success or error callback.
 */
package cynero.api;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import app.service.Callback;
import app.service.ListCallback;

import app.wifi.model.WifiCategory;
import app.wifi.model.WifiLocationList;
import app.wifi.model.WifiMap;

public interface WifiRepository {
    void loadProviders(ListCallback<WifiCategory> callback);

    void loadNearbyWifi(Location position, int distance, Callback<WifiLocationList> callback);

    void loadRegions(Callback<WifiMap> callback);
}
