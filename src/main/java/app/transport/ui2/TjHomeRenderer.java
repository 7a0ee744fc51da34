/*
 * Turns the three home states into TjHomeView calls in the same order each time: progress flag
 * first, then data, then message, and one state may show both. Each progress flag goes to its own
 * method: location to setProgressVisible, stops to setRefreshing for the swipe spinner, and info
 * to setBusy.
 */
package app.transport.ui2;

import transport.data2.BusStopListState;
import transport.data2.TextState;
import transport.data2.TjInfoState;

public final class TjHomeRenderer {
    public static void renderLocationState(TjHomeView view, TextState state) {
        view.setProgressVisible(state.isProgress());
        if (state.hasData()) {
            view.showAddress(state.getData());
        }
        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }

    public static void renderStopList(TjHomeView view, BusStopListState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showStops(state.getData());
        }
        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }

    public static void renderInfo(TjHomeView view, TjInfoState state) {
        view.setBusy(state.isProgress());
        if (state.hasData()) {
            view.showInfo(state.getData());
        }
        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }
}
