/*
 * Forwards a SearchResultState to LrtStationView: the loading flag first, then stations and any
 * error message, each checked separately.
 */
package app.lrt.ui;

import app.lrt.state.SearchResultState;

public final class LrtStationDispatcher {

    public static void dispatchStationResult(
            LrtStationView view,
            SearchResultState state
    ) {
        view.showLoading(state.isLoading());

        if (state.hasData()) {
            view.showStations(state.getData());
        }

        if (state.hasError()) {
            view.showMessage(state.getMessage());
        }
    }
}
