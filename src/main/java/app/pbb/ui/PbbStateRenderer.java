/*
 * Applies a PbbItemsResult to a PbbView. It always sets loading, then shows items, the error and
 * the empty state, each when its own flag is set, so several of these can fire for one state.
 */
package app.pbb.ui;

import app.pbb.result.PbbItemsResult;

public final class PbbStateRenderer {

    public static void renderState(PbbView view, PbbItemsResult state) {

        view.setLoading(state.isLoading());

        if (state.hasItems()) {
            view.showItems(state.getItems());
        }

        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }

        if (state.isNotFound()) {
            view.showEmptyState();
        }
    }
}
