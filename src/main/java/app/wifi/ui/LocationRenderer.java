/*
 * Applies a WifiListState to a LocationView: the loading flag is always set, then the state's
 * success and error callbacks deliver data or a message.
 */
package app.wifi.ui;

import app.wifi.model.WifiListState;

public final class LocationRenderer {
    public static void render(LocationView view, WifiListState state) {
        view.setLoading(state.isLoading());

        state.ifSuccess((data) -> view.showData(data));
        state.ifError((message) -> view.showMessage(message));
    }
}
