/*
 * Unpacks one DetailState for a RouteDetailView. Progress always drives refreshing, then route
 * details and any message are shown when present.
 */
package app.transport.ui;

import quaratra.DetailState;

public final class RouteDetailStateDispatcher {
    public static void dispatch(RouteDetailView view, DetailState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showRouteInfo(state.getData());
        }

        if (state.hasMessage()) {
            String msg = state.getMessage();
            view.showInfoDialog(msg);
        }
    }
}
