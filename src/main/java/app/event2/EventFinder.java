/*
 * Finds an event in a list by id and copies fresh data into the matching entry in place.
 */
package app.event2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

import app.common3.ListFinder;

public final class EventFinder {

    public static Event findById(List<Event> events, String id) {
        return ListFinder.findFirst(events, event -> matchesId(id,event));
    }

    /**
     * Calls equals on the given id, so a null id throws NullPointerException, while an event with
     * a null id simply fails to match.
     */
    private static boolean matchesId(String id, Event event) {
        return id.equals(event.getId());
    }

    /**
     * Returns the list's own event after copyFrom. When no event matches, it returns null and
     * leaves the list unchanged.
     */
    public static Event mergeEvent(List<Event> events, Event eventParam) {
        Event target = EventFinder.findById(events, eventParam.getId());
        if (target != null) {
            target.copyFrom(eventParam);
        }
        return target;
    }

}
