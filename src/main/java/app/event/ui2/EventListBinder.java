/*
 * Routes an EventListState to an EventListView. Progress always drives the spinner, events go out
 * with their has-next flag, and any error message follows.
 */
package app.event.ui2;

import app.model2.EventListState;

public final class EventListBinder {

    public static void dispatchState(EventListView listView, EventListState state) {
        listView.setRefreshing(state.isShowProgress());
        if (state.hasEvent()) {
            listView.showEvents(state.getEvent(), state.hasNext());
        }
        if (state.hasError()) {
            listView.showError(state.getErrorMessage());
        }
    }
}
