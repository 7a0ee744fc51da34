/*
 * Applies one NewsState to a BeritaDetailView. Progress always sets the refresh indicator, and
 * then data and message are each passed on when present.
 */
package app.event.ui2;

import app.model2.NewsState;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

public final class BeritaDetailStateDispatcher
{
	public static void dispatch(
			BeritaDetailView view,
			NewsState state)
	{
		view.setRefreshing(state.isProgress());

		if (state.hasData())
		{
			BeritaJakarta data = state.getData();
			view.bindBerita(data);
		}

		if (state.hasMessage())
		{
			String message = state.getMessage();
			view.showError(message);
		}
	}
}
