/*
 * Unpacks one RouteState into view calls. The progress flag always goes to setRefreshing, then
 * data and message are each shown only if present, data first.
 */
package app.transport.ui;

import quaratra.RouteState;

public final class BusStopDetailStateDispatcher {
    public static void dispatch(BusStopDetailView view, RouteState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showStopInfo(state.getData());
        }

        if (state.hasMessage()) {
            String msg = state.getMessage();
            view.showInfoDialog(msg);
        }

    }
}
