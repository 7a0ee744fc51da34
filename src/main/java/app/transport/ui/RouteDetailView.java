/*
 * Callbacks the route detail screen exposes so RouteDetailStateDispatcher can render each
 * DetailState.
 */
package app.transport.ui;

import quaratra.JourneyDetail;
import quaratra.DetailState;

public interface RouteDetailView {
    void setRefreshing(boolean visible);

    void showInfoDialog(String message);

    void showRouteInfo(JourneyDetail data);

    void onState(DetailState state);
}
