/*
 * Callbacks that RouteDetailRenderer drives and that RouteDetailFragment implements to update its
 * widgets.
 */
package app.transport.ui2;

import transport.data2.EstimationInfo;
import transport.data2.EstimationState;

public interface RouteDetailView {
    void onStateChanged(EstimationState state);

    void showRouteDetail(EstimationInfo info);

    void showInfoDialog(String message);

    void setRefreshing(boolean flag);
}
