/*
 * Group operations: a cursor-paged list of a group's events and the group's profile. Both run
 * asynchronously and report back through the listener passed in.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface GroupInteractor {

    void getEventList(String groupId, String cursor, int limit, ListInteractorListener<Event> listener);

    void getGroupProfile(String id, InteractorListener<Group> listener);
}
