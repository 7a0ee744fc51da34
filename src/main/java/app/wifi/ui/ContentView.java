/*
 * Callbacks that ContentRenderer drives to draw a route map state.
 */
package app.wifi.ui;

import app.wifi.model.MapState;
import app.wifi.model.WifiMap;

public interface ContentView {
    void showContent(WifiMap wifiMap);
    void renderState(MapState state);
    void setLoading(boolean loading);
    void showMessage(String message);
}
