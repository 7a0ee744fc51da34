/*
 * Callbacks EventListBinder drives: a state entry point, event display with a has-next flag, the
 * spinner and error messages.
 */
package app.event.ui2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

import app.model2.EventListState;

public interface EventListView {
    void showState(EventListState state);
    void showEvents(List<Event> events, boolean hasNext);
    void setRefreshing(boolean refreshing);
    void showError(String message);
}
