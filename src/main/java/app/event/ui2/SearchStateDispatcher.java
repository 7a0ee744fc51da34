/*
 * Applies one EventListState to an EventSearchView. Progress always goes to setLoading, and then a
 * list and an error are each passed on when present.
 */
package app.event.ui2;

import app.model2.EventListState;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public final class SearchStateDispatcher
{
	public static void dispatch(
			EventSearchView view,
			EventListState state)
	{
		view.setLoading(state.isShowProgress());

		if (state.hasEvent())
		{
			List<Event> data = state.getEvent();
			view.showResults(data);
		}

		if (state.hasError())
		{
			String message = state.getErrorMessage();
			view.showError(message);
		}
	}
}
