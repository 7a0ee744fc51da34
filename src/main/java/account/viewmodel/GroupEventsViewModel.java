/*
 * Loads one group's profile and its events through an EventRepository, and keeps the last
 * successful results in memory. Each load publishes a progress state first, then a success or
 * error state, into its own LiveData. The progress check at the start of each reload stops a
 * second request while one is running. The load methods reuse the cached group or list and only go
 * to the repository when nothing is cached. The refresh methods always query the repository unless
 * a request is already running.
 */
package account.viewmodel;

import android.app.Application;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import auth2.EventRemoteRepository;
import auth2.EventRepository;
import app.auth4.VenueInfo;
import app.event2.EventFinder;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import app.service.Callback;
import app.service.ListCallback;
import state.EventListViewState;
import state.GroupProfileViewState;

import java.util.List;

public class GroupEventsViewModel extends AndroidViewModel implements GroupEventsContract {

    private static final Logger log = LoggerFactory.getLogger(GroupEventsViewModel.class);

    private final MutableLiveData<GroupProfileViewState> groupState;
    private final MutableLiveData<EventListViewState> eventsState;
    private final EventRepository eventRepository;
    /**
     * Null until the first successful events fetch; replaced wholesale by each later success and
     * left unchanged on error.
     */
    private List<Event> events;

    /**
     * Null until a group load succeeds; read by loadProfile and fetchGroup so that they can avoid
     * a network call.
     */
    private VenueInfo group;

    public GroupEventsViewModel(Application application) {
        this(application, new EventRemoteRepository(application));
    }

    public GroupEventsViewModel(Application application, EventRepository eventRepository) {
        super(application);
        this.eventRepository = eventRepository;
        this.groupState = new MutableLiveData<>();
        this.eventsState = new MutableLiveData<>();
    }

    @Override
    public LiveData<GroupProfileViewState> getGroupState() {
        return groupState;
    }

    @Override
    public void reloadProfile2(String groupId) {
        log.debug("reloadProfile()");

        // If the GroupProfileViewState held by groupState reports progress, the method returns, so
        // at most one group request runs at a time.
        GroupProfileViewState state = groupState.f();
        if (state != null && state.isProgress()) {
            return;
        }
        log.debug("load group...");
        this.groupState.l(GroupProfileViewState.createProgress());
        this.eventRepository.getGroup(groupId, new Callback<>() {
            @Override
            public void onError(String message) {
                groupState.l(GroupProfileViewState.createError(message));
            }

            @Override
            public void onSuccess(VenueInfo group) {
                log.debug("group loaded: {}", group);
                // Caches the group before publishing success, so that a loadProfile made right
                // after can reuse it.
                GroupEventsViewModel.this.group = group;
                groupState.l(GroupProfileViewState.createSuccess(group));
            }
        });
    }

    @Override
    public void loadProfile(String groupId) {
        // groupId is only used when nothing is cached, so a group loaded earlier is reused
        // whatever id is passed.
        if (group != null) {
            groupState.l(GroupProfileViewState.createSuccess(group));
        } else {
            reloadProfile2(groupId);
        }
    }

    @Override
    public void fetchGroup(Consumer<VenueInfo> consumer) {
        if (group != null) {
            consumer.accept(group);
        }
    }

    @Override
    public LiveData<EventListViewState> getEvents() {
        return eventsState;
    }

    @Override
    public void removeEvent(Event event) {
        List<Event> list = events;
        if (list != null) {
            // The cached list is handed to EventFinder together with the event, and afterwards
            // that same list instance is published again as a success state.
            EventFinder.mergeEvent(list, event);
            eventsState.l(EventListViewState.createSuccess(events));
        } else {
            log.debug("List not available yet");
        }
    }

    @Override
    public void loadEvents(String groupId, String excludeEventId) {
        List<Event> list = events;
        // As in loadProfile, the ids are ignored once a list is cached. Call refreshEvents to
        // fetch a new list.
        if (list != null) {
            eventsState.l(EventListViewState.createSuccess(list));
        } else {
            refreshEvents(groupId, excludeEventId);
        }
    }

    @Override
    public void refreshEvents(String groupId, String excludeEventId) {
        // Same guard as reloadProfile2: a progress state means a fetch is already running, so this
        // call is dropped rather than queued.
        EventListViewState state = eventsState.f();
        if (state != null && state.isProgress()) {
            //Still loading
            log.debug("Still loading");
            return;
        }
        eventsState.l(EventListViewState.createProgress());
        eventRepository.getGroupEvents(groupId, excludeEventId, null, 3, new ListCallback<Event>() {
            @Override
            public void onSuccess(List<Event> events) {
                // The parameter shadows the field, hence the qualified assignment that replaces
                // the cached list.
                GroupEventsViewModel.this.events = events;

                eventsState.l(EventListViewState.createSuccess(GroupEventsViewModel.this.events));
            }

            @Override
            public void onError(String message) {
                eventsState.l(EventListViewState.createError(message));
            }
        });
    }
}
