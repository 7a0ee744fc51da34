/*
 * Collects event search results page by page into one list, choosing one of three repository
 * queries from the filter and nearby settings. Separately, it keeps a cached jaki-source event
 * list and a single selected event. Paging is driven by a cursor: each page's cursor is stored and
 * sent with the next request, and resetSearch clears both the list and the cursor to start over.
 * Each stream has its own LiveData. A loading state is set with setValue before a request, so
 * later calls see the progress flag at once and return. Source, filter and nearby are only read
 * when a page is requested, so they must be set before loading.
 */
package app.viewmodel4;

import android.app.Application;
import android.location.Location;

import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.repository.EventListParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.event.EventRepository;
import app.event.EventRepositoryImpl;
import app.event.UnauthorizedListCallback;
import app.event2.BookmarkSyncTask;
import app.event2.EventFinder;
import app.event2.LikeTask;
import app.model2.EventListState;
import app.model2.EventState;
import app.service.Callback;

import java.util.ArrayList;
import java.util.List;

public class EventSearchViewModel extends AndroidViewModel implements EventSearchContract {

    private static final Logger logger = LoggerFactory.getLogger(EventSearchViewModel.class);

    private final EventRepository eventRepository;
    private final MutableLiveData<EventListState> eventSearchState;
    private final MutableLiveData<EventState> selectedEventState;
    private final MutableLiveData<EventListState> jakiEventsState;

    /**
     * Null both before the first page and after the last one; hasMoreResults tells these apart by
     * whether any results exist yet.
     */
    private String nextCursor;
    private String source;
    private String filter;
    private boolean nearby;
    /**
     * Changed in place: pages are appended, events are merged through EventFinder, and resetSearch
     * empties it.
     */
    private final List<Event> searchResults;
    private List<Event> jakiEventCache;
    private Event selectedEvent;

    public EventSearchViewModel(Application application) {
        this(application, new EventRepositoryImpl(application));
    }

    public EventSearchViewModel(Application application, EventRepositoryImpl eventRepository) {
        super(application);
        this.eventRepository = eventRepository;
        this.eventSearchState = new MutableLiveData<>();
        this.selectedEventState = new MutableLiveData<>();
        this.jakiEventsState = new MutableLiveData<>();
        this.searchResults = new ArrayList<>();
    }

    // True before the first page is loaded or while the server returns a next cursor
    private boolean hasMoreResults() {
        // Example: a first page that returns no items and a null cursor leaves the size at 0, so
        // this stays true and another load is still allowed.
        return searchResults.size() == 0 || nextCursor != null;
    }

    @Override
    public void consumeSelectedEvent(Consumer<Event> consumer) {
        if (selectedEvent != null) {
            consumer.accept(selectedEvent);
        }
    }

    @Override
    public void showEventDetail(String id) {
        if (selectedEvent != null) {
            selectedEventState.postValue(EventState.success(selectedEvent));
            return;
        }
        fetchEventDetail(id);
    }

    @Override
    public void loadMoreEvents(String query, Location location) {
        // The end-of-results check runs before the progress check, so a finished search returns
        // without touching the state.
        if (!hasMoreResults()) {
            logger.info("No more data");
            return;
        }
        EventListState state = eventSearchState.getValue();
        if (state != null && state.isShowProgress()) {
            logger.info("Still loading");
            return;
        }
        eventSearchState.setValue(EventListState.loading());
        UnauthorizedListCallback<Event> callback = new UnauthorizedListCallback<Event>() {
            @Override
            public void onLoaded(List<Event> items, String cursor) {
                // A null cursor marks the last page. The new items are appended and the whole
                // accumulated list is posted.
                boolean updateAvailable = cursor != null;
                nextCursor = cursor;
                searchResults.addAll(items);
                eventSearchState.postValue(EventListState.success(searchResults, updateAvailable));
            }

            @Override
            public void onUnauthorized(String e) {
                eventSearchState.postValue(EventListState.error(e));
            }

            @Override
            public void onError(String e) {
                eventSearchState.postValue(EventListState.error(e));
            }
        };
        // A non-null filter takes priority over nearby. Each branch asks for 20 events, starting
        // at the stored cursor.
        if (this.filter != null) {
            eventRepository.fetchFiltered(nextCursor, 20, query, filter, callback);
        } else if (nearby) {
            eventRepository.fetchBookmarks(nextCursor, 20, callback);
        } else {
            EventListParam param = new EventListParam();
            param.setNext(nextCursor);
            param.setLimit(20);
            param.setQuery(this.source);
            param.setSource(query);
            param.setLocation(id.go.evrazo.smartcity.jaki.common.model.Location.from(location));

            eventRepository.fetchList(param, callback);
        }
    }

    @Override
    public void setNearby(boolean nearby) {
        this.nearby = nearby;
    }

    @Override
    public void loadJakiEvents() {
        // Only the first 20 events are loaded and the returned cursor is ignored. Once the list is
        // cached, the repository is not called again.
        if (this.jakiEventCache != null) {
            jakiEventsState.postValue(EventListState.success(this.jakiEventCache, false));
            return;
        }
        EventListState state = jakiEventsState.getValue();
        if (state != null && state.isShowProgress()) {
            return;
        }
        jakiEventsState.setValue(EventListState.loading());
        UnauthorizedListCallback<Event> callback = new UnauthorizedListCallback<Event>() {

            @Override
            public void onLoaded(List<Event> items, String cursor) {
                // Only a success fills the cache, so after an error the next call requests again.
                jakiEventCache = items;
                jakiEventsState.postValue(EventListState.success(jakiEventCache, false));
            }

            @Override
            public void onUnauthorized(String e) {
                jakiEventsState.postValue(EventListState.error(e));
            }

            @Override
            public void onError(String e) {
                jakiEventsState.postValue(EventListState.error(e));
            }
        };
        EventListParam param = new EventListParam();
        param.setSource("jaki");
        param.setLimit(20);
        eventRepository.fetchList(param, callback);
    }

    @Override
    public LiveData<EventState> getSelectedEventState() {
        return selectedEventState;
    }

    @Override
    public void toggleEventInList(Event event) {
        // Reposts the merged list with the current more-results flag so that list observers
        // redraw.
        EventFinder.mergeEvent(searchResults, event);
        eventSearchState.postValue(EventListState.success(searchResults, hasMoreResults()));
    }

    @Override
    public void saveSelectedEvent() {
        // The selected event is handed to BookmarkSyncTask, and the same event is reposted so
        // detail observers refresh.
        BookmarkSyncTask.enqueue(getApplication(), selectedEvent);
        selectedEventState.postValue(EventState.success(selectedEvent));
    }

    @Override
    public LiveData<EventListState> getEventSearchState() {
        return eventSearchState;
    }

    @Override
    public void fetchEventDetail(String id) {
        EventState state = selectedEventState.getValue();
        if (state != null && state.isShowProgress()) {
            return;
        }
        selectedEventState.setValue(EventState.loading());
        eventRepository.fetchById(id, new Callback<Event>() {
            @Override
            public void onError(String e) {
                selectedEventState.postValue(EventState.error(e));
            }

            @Override
            public void onSuccess(Event entity) {
                selectedEvent = entity;
                selectedEventState.postValue(EventState.success(selectedEvent));
            }
        });
    }

    @Override
    public void resetSearch(String query, Location location) {
        searchResults.clear();
        // With the list empty and the cursor null, hasMoreResults is true, so the following load
        // requests the first page unless a load is already in progress.
        nextCursor = null;
        loadMoreEvents(query, location);
    }

    @Override
    public void removeSavedEvent() {
        LikeTask.enqueue(getApplication(), selectedEvent);
        selectedEventState.postValue(EventState.success(selectedEvent));
    }

    @Override
    public LiveData<EventListState> getJakiEventsState() {
        return jakiEventsState;
    }

    @Override
    public void searchEvents(String query) {
        // Existing results are reposted as they are, and query is not used. Only an empty list
        // starts a new search, and that search uses a null location.
        if (searchResults.size() > 0) {
            eventSearchState.postValue(EventListState.success(searchResults, hasMoreResults()));
        } else {
            resetSearch(query, null);
        }
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setFilter(String filter) {
        this.filter = filter;
    }


}
