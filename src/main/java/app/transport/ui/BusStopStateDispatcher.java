/*
 * Unpacks one SearchState for a BusStopView. The progress flag always sets refreshing, then
 * results and any message are shown when present.
 */
package app.transport.ui;

import quaratra.SearchState;

public final class BusStopStateDispatcher {
    public static void dispatch(BusStopView view, SearchState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showStopDetail(state.getData());
        }

        if (state.hasMessage()) {
            String msg = state.getMessage();
            view.showInfoDialog(msg);
        }
    }
}
