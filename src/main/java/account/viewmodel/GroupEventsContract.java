/*
 * Contract for a group screen that loads a group profile and its event list, each published as its
 * own LiveData state, with cached and forced-reload variants of both loads.
 */
package account.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import app.auth4.VenueInfo;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import state.EventListViewState;
import state.GroupProfileViewState;

public interface GroupEventsContract {

    LiveData<GroupProfileViewState> getGroupState();

    void reloadProfile2(String groupId);

    void loadProfile(String groupId);

    /**
     * In GroupEventsViewModel the consumer gets the cached VenueInfo, and it is not called at all
     * while no group has been loaded.
     */
    void fetchGroup(Consumer<VenueInfo> consumer);

    LiveData<EventListViewState> getEvents();

    void loadEvents(String groupId, String excludeEventId);

    void refreshEvents(String groupId, String excludeEventId);

    void removeEvent(Event event);
}
