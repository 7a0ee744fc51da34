/*
 * Contract RouteScheduleViewModel implements: map and category state streams, a refresh for both,
 * and a callback that receives the last loaded map.
 */
package app.viewmodel3;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import app.wifi.model.CategoryListState;
import app.wifi.model.MapState;
import app.wifi.model.WifiMap;

public interface RouteScheduleSource {

    void consumeRoute(
            Consumer<WifiMap> consumer
    );

    LiveData<MapState> getRouteState();

    void refresh();

    LiveData<CategoryListState> getScheduleState();
}
