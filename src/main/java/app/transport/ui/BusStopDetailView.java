/*
 * Callbacks the bus stop detail screen exposes so BusStopDetailStateDispatcher can render each
 * RouteState.
 */
package app.transport.ui;

import quaratra.RouteDetail;
import quaratra.RouteState;

public interface BusStopDetailView {
    void setRefreshing(boolean visible);

    void showInfoDialog(String message);

    void showStopInfo(RouteDetail data);

    void onState(RouteState state);
}
