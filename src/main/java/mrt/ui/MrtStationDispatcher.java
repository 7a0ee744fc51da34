/*
 * Applies a station-list state to an MrtStationView: the progress flag always, then stations and
 * message each only when present.
 */
package mrt.ui;

import app.mrt.MrtStationListState;

public final  class MrtStationDispatcher {
    public static void dispatchStationResult(MrtStationView view, MrtStationListState response) {
        view.setRefreshing(response.isProgress());

        if (response.hasData()) {
            view.showStations(response.getData());
        }

        if (response.hasMessage()) {
            view.showInfoDialog(response.getMessage());
        }
    }
}
