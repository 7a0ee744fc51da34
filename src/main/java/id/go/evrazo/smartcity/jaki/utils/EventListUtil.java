/*
 * Finds events in a list by id, and updates a matching list entry in place from a newer copy.
 */
package id.go.evrazo.smartcity.jaki.utils;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

/**
 * Utility to manage list of event.
 */
public final class EventListUtil {

    /**
     * Copies source's data into the list entry with the same id, leaving the list's element
     * identity intact. Returns source, not the list entry. When findEvent returns null, nothing is
     * changed.
     */
    public static Event updateEvent(List<Event> target, Event source) {
        Event event = findEvent(target, source.getId());
        if (event != null) {
            event.copyFrom(source);
        }
        return source;
    }

    public static Event findEvent(List<Event> target, String eventId) {
        // eventId must not be null, since equals is called on it. Entries whose id is null simply
        // don't match.
        return ListUtils.getFirstMatch(target, value -> eventId.equals(value.getId()));
    }
}
