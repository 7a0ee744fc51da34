/*
 * Applies a MapState to a ContentView: the loading flag is always set, then data and error are
 * checked separately, so a single state may both show content and show a message.
 */
package app.wifi.ui;

import app.wifi.model.MapState;

public final class ContentRenderer {
    public static void render(ContentView view, MapState state) {
        view.setLoading(state.isProgress());

        if (state.hasData()) {
            view.showContent(state.getData());
        }
        if (state.hasError()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
