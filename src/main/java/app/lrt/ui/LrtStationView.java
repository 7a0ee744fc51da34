/*
 * Callbacks LrtStationFragment implements. handleStationResult receives states, and
 * LrtStationDispatcher makes the other calls.
 */
package app.lrt.ui;

import app.lrt.state.SearchResultState;
import app.lrt.model.SearchStationResult;

public interface LrtStationView {

    void showStations(SearchStationResult result);

    void showLoading(boolean show);

    void showMessage(String text);

    void handleStationResult(SearchResultState state);
}
