/*
 * Defines the event use cases the rest of the app calls. Every method returns void and delivers
 * its outcome later through the listener it is given: a page of events with its cursor, one event,
 * or a Boolean for the like and bookmark toggles.
 */
package id.go.evrazo.smartcity.jaki.event.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface EventInteractor {
    void getEventList(String next, int limit, String query, Location location, ListInteractorListener<Event> listener);

    /**
     * Takes an AuthListInteractorListener, so an authorization failure can be reported apart from
     * other errors.
     */
    void getEventBookmarkList(String next, int limit, AuthListInteractorListener<Event> listener);

    void getEventListByGroup(String next, int limit, String agendaId, ListInteractorListener<Event> listener);

    void getEventDetail(String eventId, InteractorListener<Event> listener);

    /**
     * The Boolean reports whether the server returned an id for the toggled like or bookmark.
     */
    void like(String eventId, InteractorListener<Boolean> listener);

    void deleteLike(String eventId, InteractorListener<Boolean> listener);

    void bookmark(String eventId, InteractorListener<Boolean> listener);

    void deleteBookmark(String eventId, InteractorListener<Boolean> listener);
}
