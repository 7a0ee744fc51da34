/*
 * Turns route-list and info states into calls on an MrtRouteView. The progress flag is always
 * applied first. Data and message are then handled separately, so one state can both update the
 * screen and open a dialog.
 */
package mrt.ui;

import app.mrt.MrtInfoState;
import app.mrt.MrtRouteListState;

public final class MrtRouteDispatcher {
    public static void dispatchRouteListResult(MrtRouteView view, MrtRouteListState response) {
        view.setRefreshing(response.isProgress());

        if(response.hasData()){
            view.showRouteList(response.getData());
        }

        if(response.hasMessage()){
            view.showInfoDialog(response.getMessage());
        }
    }

    public static void dispatchInfoResult(MrtRouteView view, MrtInfoState response) {
        view.setProgressVisible(response.isProgress());

        if(response.hasData()){
            view.showInfo(response.getData());
        }

        if(response.hasMessage()){
            view.showInfoDialog(response.getMessage());
        }
    }
}
