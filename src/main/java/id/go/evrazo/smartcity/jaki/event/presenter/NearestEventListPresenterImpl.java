/*
 * Pages through events near a given location, 20 at a time, using the interactor's general list
 * call with the query and location. start only redraws a kept list; nothing is fetched until
 * refresh or loadMore supplies a location. A generation counter lets refresh make any request
 * still in flight ignore its own reply.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractor;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.view.NearestEventListView;
import id.go.evrazo.smartcity.jaki.utils.EventListUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NearestEventListPresenterImpl implements NearestEventListPresenter {
    private static final Logger logger = LoggerFactory.getLogger(NearestEventListPresenterImpl.class);
    private Application application;
    private NearestEventListView view;
    private EventInteractor interactor;
    private boolean loading;
    private List<Event> list;
    // next page cursor, if null then there is no more
    private String nextPageCursor;
    private String query;
    /**
     * Bumped by refresh; each request captures the value and drops its callback if it has changed.
     * Example: request A starts at 0, refresh moves the counter to 1 and starts B, and A's late
     * reply sees 0 != 1 and is ignored.
     */
    private int requestGeneration;

    public NearestEventListPresenterImpl(Application application, NearestEventListView view, EventInteractor
            interactor, String query) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.query = query;
        list = new ArrayList<>();
    }

    @Override
    public void start() {
        view.showProgress(loading);
        if (list.size() > 0) {
            view.updateList(list, hasNext());
        }
    }

    private boolean hasNext() {
        return list.size() == 0 || nextPageCursor != null;
    }

    @Override
    public void refresh(Location location) {
        list.clear();
        nextPageCursor = null;
        requestGeneration++;
        // Clearing loading lets the new request start even while an older one is still pending.
        loading = false;
        view.updateList(list, hasNext());

        loadMore(location);
    }

    @Override
    public void loadMore(Location location) {
        if (loading) {
            return;
        }

        if (hasNext()) {
            logger.trace("load list for: {}", location);
            updateProgress(true);
            // Captured per request so the callback can tell whether a refresh happened since.
            final int generation = requestGeneration;

            interactor.getEventList(nextPageCursor, 20, query, location, new AuthListInteractorListener<Event>() {
                @Override
                public void onSuccess(List<Event> responseList, String cursor) {
                    if (generation != requestGeneration) {
                        return;
                    }
                    updateProgress(false);

                    // The cursor is stored only after the generation check, so a stale reply
                    // cannot overwrite the new paging position.
                    nextPageCursor = cursor;
                    list.addAll(responseList);

                    boolean hasNext = nextPageCursor != null;
                    view.updateList(list, hasNext);
                }

                @Override
                public void onError(String errorMessage) {
                    if (generation != requestGeneration) {
                        return;
                    }
                    view.showMessage(errorMessage);
                    updateProgress(false);
                }

                @Override
                public void onAuthorizationRequired(String errorMessage) {
                    // Authorization failures get the same handling as errors: the message is shown
                    // and progress is cleared.
                    onError(errorMessage);
                }
            });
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
}
