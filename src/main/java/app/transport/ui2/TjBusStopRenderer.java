/*
 * Pushes one bus stop state to a TjBusStopView: progress drives the spinner, then data and message
 * are each shown if present, possibly both.
 */
package app.transport.ui2;

import transport.data2.TjStopDetailState;

public final class TjBusStopRenderer {
    public static void renderBusStopState(TjBusStopView view, TjStopDetailState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showBusStopDetail(state.getData());
        }
        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }
}
