/*
 * renderState takes a whole EventState; EventDetailStateDispatcher splits it into the other three
 * calls.
 */
package app.event.ui2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import app.model2.EventState;

public interface EventDetailView
{
	void showEvent(Event event);

	void renderState(EventState state);

	void setRefreshing(boolean refreshing);

	void showError(String message);
}
