/*
 * Contract for the news detail screen: renderState takes a whole NewsState, and the other three
 * calls take its parts.
 */
package app.event.ui2;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import app.model2.NewsState;

public interface BeritaDetailView
{
	void bindBerita(BeritaJakarta result);

	void setRefreshing(boolean refreshing);

	void showError(String message);

	void renderState(NewsState state);
}
