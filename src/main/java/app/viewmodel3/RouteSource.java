/*
 * Contract RouteViewModel implements: a map state stream, a forced load, a load only when none has
 * started, and access to the last map.
 */
package app.viewmodel3;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import app.wifi.model.MapState;
import app.wifi.model.WifiMap;

public interface RouteSource {

    void consumeRoute(
            Consumer<WifiMap> consumer
    );

    LiveData<MapState> getRouteState();

    void loadRoute();

    void loadRouteIfMissing();
}
