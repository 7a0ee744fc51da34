/*
 * Declares what a home screen view model offers: starting all sections, loading or dismissing news
 * highlights, and observing jaki events and news.
 */
package app.viewmodel4;

import androidx.lifecycle.LiveData;

import app.model2.EventListState;
import app.model2.NewsListState;

public interface HomeViewModelContract {
    void loadBeritaHighlights();

    void dismissBerita();

    void loadAllSections();

    LiveData<EventListState> getJakiEventsState();

    void start();

    LiveData<NewsListState> getBeritaListState();
}
