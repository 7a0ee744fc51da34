/*
 * Turns one BrtDetailState into RouteView calls: loading is always set, while data and message are
 * shown only when present.
 */
package app.transport.ui2;

import transport.data2.BrtDetailState;

public final class RouteViewDispatcher {
    public static void dispatch(RouteView view, BrtDetailState state) {
        view.setLoading(state.isProgress());

        if (state.hasData()) {
            view.showRoute(state.getData());
        }

        if (state.hasMessage()) {
            view.showJourneyInfo(state.getMessage());
        }
    }
}
