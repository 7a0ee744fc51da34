/*
 * Pushes a SearchState into a TransportView: the loading flag is always set, while routes and
 * message are shown only when present.
 */
package app.transport;

import app.transit.menu.SearchState;

public final class StateRenderer {

    public static void render(TransportView view, SearchState state) {
        view.showLoading(state.isProgress());
        if (state.hasData()) {
            view.showRoutes(state.getData());
        }
        if (state.hasMessage()) {
            view.showTjSearch(state.getMessage());
        }
    }
}
