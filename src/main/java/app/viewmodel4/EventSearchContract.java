/*
 * Declares the operations of an event search view model: paged searching under source, filter and
 * nearby settings, loading the jaki event list, and showing, saving or removing a selected event.
 * Each result is observed as LiveData.
 */
package app.viewmodel4;

import android.location.Location;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import app.model2.EventListState;
import app.model2.EventState;

public interface EventSearchContract {
    void consumeSelectedEvent(Consumer<Event> consumer);

    void showEventDetail(String id);

    void loadMoreEvents(String query, Location location);

    void setNearby(boolean nearby);

    void loadJakiEvents();

    LiveData<EventState> getSelectedEventState();

    void toggleEventInList(Event event);

    void saveSelectedEvent();

    LiveData<EventListState> getEventSearchState();

    void fetchEventDetail(String id);

    void resetSearch(String query, Location location);

    void removeSavedEvent();

    LiveData<EventListState> getJakiEventsState();

    void searchEvents(String query);

    void setSource(String source);

    void setFilter(String filter);
}
