/*
 * Callbacks for the route screen. The two on*Result methods take raw states, and the other methods
 * are what MrtRouteDispatcher calls after unpacking them.
 */
package mrt.ui;

import id.go.evrazo.smartcity.transport.mrt.model.MrtInfo;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;

import app.mrt.MrtInfoState;
import app.mrt.MrtRouteListState;

public interface MrtRouteView {
    void onRouteListResult(MrtRouteListState response);
    void setRefreshing(boolean refreshing);

    void showRouteList(MrtRouteList routeList);
    void showInfoDialog(String message);

    void onInfoResult(MrtInfoState response);
    void setProgressVisible(boolean visible);

    void showInfo(MrtInfo info);
}
