/*
 * Callbacks LrtInfoFragment implements. LrtInfoDispatcher turns states passed to showInfoResult
 * and showRouteResult into the show and loading calls.
 */
package app.lrt.ui;

import id.go.evrazo.smartcity.transport.lrt.model.LrtInfo;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRouteList;

import app.lrt.state.LrtInfoState;
import app.lrt.state.RouteListState;

public interface LrtInfoView {

    void showRefreshing(boolean active);

    void showRoutes(LrtRouteList list);

    void showInfo(LrtInfo info);

    void showInfoResult(LrtInfoState state);

    void showMessage(String text);

    void onLoadingChanged(boolean show);

    void showRouteResult(RouteListState state);
}
