/*
 * Station-list callbacks: a raw-state entry point plus the three calls MrtStationDispatcher makes.
 */
package mrt.ui;

import app.mrt.MrtStationList;
import app.mrt.MrtStationListState;

public interface MrtStationView {
    void onStationResult(MrtStationListState response);
    void showStations(MrtStationList data);
    void setRefreshing(boolean refreshing);
    void showInfoDialog(String message);
}
