/*
 * Routes one NewsListState to a BeritaJakartaView. The spinner always follows progress, while
 * items and message are each shown only when present.
 */
package app.event.ui2;

import app.model2.NewsListState;

public final class BeritaJakartaBinder {

    public static void dispatchState(BeritaJakartaView view, NewsListState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showItems(state.getData());
        }
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
