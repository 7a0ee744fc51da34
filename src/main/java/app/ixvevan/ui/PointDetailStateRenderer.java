/*
 * Routes a detail state to the view. The loading flag is always applied, then the detail and the
 * error message each only when the state holds them, in that order.
 */
package app.ixvevan.ui;

import app.ui.model.DetailUiState;

public final class PointDetailStateRenderer {
    public static void render(PointDetailView view, DetailUiState state) {
        view.showLoading(state.isShowProgress());

        if (state.hasData()) {
            view.showDetail(state.getData());
        }

        if (state.hasError()) {
            view.showInfo(state.getErrorMessage());
        }
    }
}
