/*
 * Applies one EventState to an EventDetailView. Progress always drives setRefreshing, and then an
 * event and an error are each delivered when present.
 */
package app.event.ui2;

import app.model2.EventState;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public final class EventDetailStateDispatcher
{
	public static void dispatch(
			EventDetailView view,
			EventState state)
	{
		view.setRefreshing(state.isShowProgress());

		if (state.hasEvent())
		{
			Event data = state.getEvent();
			view.showEvent(data);
		}

		if (state.hasError())
		{
			String message = state.getErrorMessage();
			view.showError(message);
		}
	}
}
