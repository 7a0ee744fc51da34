/*
 * Calls that PointListStateRenderer makes on the point list, plus the entry point for a new state.
 */
package app.ixvevan.ui;

import app.ui.model.PlaceMapData;
import app.ui.model.PlaceMapState;

public interface PointListView {
    void renderState(PlaceMapState state);

    void showLoading(boolean show);

    void showInfo(String message);

    void showPoints(PlaceMapData data);
}
