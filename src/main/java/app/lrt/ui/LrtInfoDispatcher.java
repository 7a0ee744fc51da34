/*
 * Routes an LrtInfoState or a RouteListState to LrtInfoView calls. The loading flag is always
 * forwarded first. Data and error are then checked separately, so one state can both show data and
 * raise a message.
 */
package app.lrt.ui;

import app.lrt.state.LrtInfoState;
import app.lrt.state.RouteListState;

public final class LrtInfoDispatcher {

    public static void dispatchInfo(
            LrtInfoView view,
            LrtInfoState state
    ) {
        view.onLoadingChanged(state.isLoading());

        if (state.hasData()) {
            view.showInfo(state.getData());
        }

        if (state.hasError()) {
            view.showMessage(state.getMessage());
        }
    }

    public static void dispatchRoutes(
            LrtInfoView view,
            RouteListState state
    ) {
        view.showRefreshing(state.isLoading());

        if (state.hasData()) {
            view.showRoutes(state.getData());
        }

        if (state.hasError()) {
            view.showMessage(state.getMessage());
        }
    }
}
