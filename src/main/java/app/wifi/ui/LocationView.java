/*
 * Callbacks that LocationRenderer drives to draw a nearby wifi location list state.
 */
package app.wifi.ui;

import app.wifi.model.WifiListState;
import app.wifi.model.WifiLocationList;

public interface LocationView {
    void showData(WifiLocationList wifiLocationList);
    void setLoading(boolean loading);
    void showMessage(String message);
    void renderState(WifiListState state);
}
