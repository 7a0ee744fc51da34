/*
 * Calls that PointDetailStateRenderer makes on the detail screen, plus the entry point for a new
 * state.
 */
package app.ixvevan.ui;

import app.ui.model.DetailUiState;
import app.ui.model.PlaceDetail;

public interface PointDetailView {
    void showLoading(boolean show);

    void showDetail(PlaceDetail data);

    void showInfo(String message);

    void renderState(DetailUiState state);
}
