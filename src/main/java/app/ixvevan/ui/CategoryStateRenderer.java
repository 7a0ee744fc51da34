/*
 * Maps a list state onto the view. The loading flag is always applied, then data and error each
 * only when present, so one state can show both.
 */
package app.ixvevan.ui;

import app.ui.model.ListUiState;

public final class CategoryStateRenderer {
    public static void render(CategoryListView view, ListUiState state) {
        view.showLoading(state.isShowProgress());

        if (state.hasData()) {
            view.showCategories(state.getData());
        }

        if (state.hasError()) {
            view.showInfo(state.getErrorMessage());
        }
    }
}
