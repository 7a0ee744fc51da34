/*
 * Callbacks for the home screen: state entry points for the BeritaJakarta and event sections,
 * display of their items, empty message and error, and two progress setters.
 */
package app.event.ui2;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;
import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

import app.model2.EventListState;
import app.model2.NewsListState;

public interface HomeView {
    void showBerita(List<BeritaJakarta> data);
    void showBeritaState(NewsListState data);
    void showEmpty(String message);
    void showEventState(EventListState data);
    void showEvents(List<Event> items);
    void showError(String message);
    void setRefreshing(boolean refreshing);
    void setLoading(boolean loading);
}
