/*
 * Applies a CalvizaListState to a CalvizaListView: the loading flag first, then the items if
 * present, then the error if present; one state can trigger both.
 */
package app.aldevan;

import calviza.result.CalvizaListState;

public final class CalvizaListStateRenderer {
    public static void render(CalvizaListView listView, CalvizaListState state) {
        listView.showLoading(state.isProgress());
        if (state.hasData()) {
            listView.showItems(state.getData());
        }

        if (state.hasError()) {
            listView.showError(state.getErrorMessage());
        }
    }
}
