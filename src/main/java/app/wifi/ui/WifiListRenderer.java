/*
 * Applies a CategoryListState to a WifiListView: the loading flag is always set, then data and
 * error are checked independently.
 */
package app.wifi.ui;

import app.wifi.model.CategoryListState;

public final class WifiListRenderer {
    public static void render(WifiListView view, CategoryListState state) {
        view.setLoading(state.isProgress());

        if (state.hasData()) {
            view.showItems(state.getData());
        }
        if (state.hasError()) {
            String message = state.getErrorMessage();
            view.showMessage(message);
        }
    }
}
