/*
 * Pushes one search state to a TjSearchView: progress drives the spinner, then data and message
 * are each shown if present, possibly both.
 */
package app.transport.ui2;

import transport.data2.SearchState;

public final class TjSearchRenderer {

    public static void renderSearchState(TjSearchView view, SearchState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showSearchResults(state.getData());
        }
        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }
}
