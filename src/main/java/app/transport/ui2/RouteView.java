/*
 * Contract that RouteViewDispatcher drives so a route screen can show loading state, route content
 * and info messages.
 */
package app.transport.ui2;

import transport.data2.BrtDetail;
import transport.data2.BrtDetailState;

public interface RouteView {
    void showRoute(BrtDetail data);

    void setLoading(boolean visible);

    void showJourneyInfo(String message);

    void showState(BrtDetailState state);
}
