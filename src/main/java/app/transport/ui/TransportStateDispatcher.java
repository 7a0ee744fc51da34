/*
 * Unpacks the three home-screen states for a TransportMainView in the same way: the progress flag
 * always goes to a setter, then data and any message are shown when present. Only the bus stop
 * state's progress goes to setRefreshing. Location progress goes to setLocationEnabled, and info
 * progress goes to setGpsEnabled.
 */
package app.transport.ui;

import quaratra.BusStopListState;
import quaratra.QuaraTraInfoState;
import quaratra.StringState;

public final class TransportStateDispatcher {
    public static void dispatchLocation(TransportMainView view, StringState state) {
        view.setLocationEnabled(state.isProgress());
        if (state.hasData()) {
            view.showLocationText(state.getData());
        }

        if (state.hasMessage()) {
            String msg = state.getMessage();
            view.showInfoDialog(msg);
        }
    }

    public static void dispatchBusStops(TransportMainView view, BusStopListState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showBusStops(state.getData());
        }

        if (state.hasMessage()) {
            String msg = state.getMessage();
            view.showInfoDialog(msg);
        }
    }

    public static void dispatchInfo(TransportMainView view, QuaraTraInfoState state) {
        view.setGpsEnabled(state.isProgress());
        if (state.hasData()) {
            view.showInfo(state.getData());
        }

        if (state.hasMessage()) {
            String msg = state.getMessage();
            view.showInfoDialog(msg);
        }

    }
}
