/*
 * Lets a screen replace an event list, set its loading flag and ask for a redraw through any
 * adapter that implements it.
 */
package app.feed;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public interface EventListView {

    void setEvents(List<Event> events);
    void setLoading(boolean loading);
    void notifyDataSetChanged();
}
