/*
 * Applies a search-state snapshot to the view: the loading flag always, items only with data, an
 * info dialog only with an error, and both can happen together.
 */
package app.reward.ui;

import app.reward.state.StructSourceResult;

public final class StructSearchDispatcher {

    public static void dispatch(StructSearchView view, StructSourceResult state) {

        // apply state to UI components!
        view.setLoading(state.isProgress());

        if (state.hasData()) {
            view.showItems(state.getData(), state.isHasNext());
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }

}
