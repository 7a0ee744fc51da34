/*
 * Pushes one estimation state to a RouteDetailView: progress sets the spinner, then data and
 * message are each shown if present, possibly both.
 */
package app.transport.ui2;

import transport.data2.EstimationState;

public final class RouteDetailRenderer {
    public static void render(RouteDetailView view, EstimationState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showRouteDetail(state.getData());
        }
        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }
}
