/*
 * Routes a point-list state to the view. The loading flag is always applied, then data and error
 * each only when present, so one state can trigger both.
 */
package app.ixvevan.ui;

import app.ui.model.PlaceMapState;

public final class PointListStateRenderer {
    public static void render(PointListView view, PlaceMapState state) {
        view.showLoading(state.isShowProgress());

        if (state.hasData()) {
            view.showPoints(state.getData());
        }

        if (state.hasError()) {
            view.showInfo(state.getErrorMessage());
        }
    }
}
