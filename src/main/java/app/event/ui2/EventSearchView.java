/*
 * Adds the Jaki-event callbacks that SearchStateDispatcher drives to the EventListView contract.
 */
package app.event.ui2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

import app.model2.EventListState;

public interface EventSearchView extends EventListView
{
	void renderState(EventListState state);

	void setLoading(boolean loading);

	void showResults(List<Event> events);
}
