/*
 * Drives a paged event list from one of three sources: the user's bookmarks, a group's events, or
 * all events filtered by a query. Pages of 20 are requested with a cursor. Each response appends
 * to the held list and stores the next cursor, and the view receives the whole list each time.
 * refresh clears the list and cursor and starts again, and a loading flag keeps to one request at
 * a time.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractor;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.UserRouteStatus;
import id.go.evrazo.smartcity.jaki.event.view.EventListView;
import id.go.evrazo.smartcity.jaki.utils.EventListUtil;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListPresenterImpl implements EventListPresenter {
    private static final Logger logger = LoggerFactory.getLogger(EventListPresenterImpl.class);
    private Application application;
    private EventInteractor interactor;
    private EventListView view;
    private boolean loading;
    private List<Event> list;
    private SimpleDateFormat simpleDateFormat;
    // next page cursor, if null then there is no more
    private String nextPageCursor;
    private UserRouteStatus status;
    private String query;
    private String groupId;
    private boolean showBookmarkList;
    private SessionHandler sessionHandler;

    public EventListPresenterImpl(Application application, EventListView view, EventInteractor
            interactor, String groupId, String query, boolean showBookmarkList) {
        this.application = application;
        this.interactor = interactor;
        this.view = view;
        this.query = query;
        this.groupId = groupId;
        this.showBookmarkList = showBookmarkList;
        this.sessionHandler = SessionHandler.getInstance(application);
        this.list = new ArrayList<>();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", JakiApplication.getPreferredLocale());
    }

    @Override
    public void start() {
        view.showProgress(loading);
        initList();
    }

    private void initList() {
        // A list kept from an earlier start is shown again instead of being refetched.
        if (list.size() > 0) {
            view.updateList(list, hasNext());
        } else {
            loadMore();
        }
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }

        // Clearing the list as well as the cursor makes hasNext() true again, so the following
        // loadMore fetches the first page.
        nextPageCursor = null;
        list.clear();
        view.updateList(list, hasNext());

        loadMore();
    }

    @Override
    public void loadMore() {
        if (loading) {
            return;
        }

        if (hasNext()) {
            updateProgress(true);

            // The bookmark flag wins over groupId, and groupId wins over the query; a set query is
            // ignored for groups and bookmarks.
            if (showBookmarkList) {
                interactor.getEventBookmarkList(nextPageCursor, 20, eventBookmarkListener);
            } else if (groupId != null) {
                interactor.getEventListByGroup(nextPageCursor, 20, groupId, eventInteractorListener);
            } else {
                interactor.getEventList(nextPageCursor, 20, query, null, eventInteractorListener);
            }
        } else {
            logger.debug("No more data");
        }
    }

    @Override
    public void updateEvent(Event event) {
        EventListUtil.updateEvent(list, event);
        view.updateList(list, hasNext());
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }

    private boolean hasNext() {
        // An empty list counts as having more, because it means the first page has not arrived.
        // Example: 20 events with cursor "c1" gives true; 20 events with a null cursor gives
        // false.
        return list.size() == 0 || nextPageCursor != null;
    }

    private ListInteractorListener<Event> eventInteractorListener = new ListInteractorListener<Event>() {
        @Override
        public void onSuccess(List<Event> responseList, String cursor) {
            // The view's flag here uses the cursor alone. An empty first page with a null cursor
            // therefore shows no more, while hasNext() would still report true and let loadMore
            // ask again.
            nextPageCursor = cursor;
            updateProgress(false);
            list.addAll(responseList);

            boolean hasNext = nextPageCursor != null;
            view.updateList(list, hasNext);
        }

        @Override
        public void onError(String errorMessage) {
            updateProgress(false);
            view.showMessage(errorMessage);
        }
    };

    /**
     * Bookmark results share the plain list handling; only an authorization failure differs,
     * stopping progress and sending the user home with the message.
     */
    private AuthListInteractorListener<Event> eventBookmarkListener = new AuthListInteractorListener<Event>() {
        @Override
        public void onSuccess(List<Event> response, String cursor) {
            eventInteractorListener.onSuccess(response, cursor);
        }

        @Override
        public void onError(String errorMessage) {
            eventInteractorListener.onError(errorMessage);
        }

        @Override
        public void onAuthorizationRequired(String errorMessage) {
            updateProgress(false);
            view.goToHome(errorMessage);
        }
    };

}
