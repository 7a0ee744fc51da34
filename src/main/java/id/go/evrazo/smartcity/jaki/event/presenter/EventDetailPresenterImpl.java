/*
 * Loads one event by ID for the detail screen and keeps it in step with other screens. refresh
 * asks the interactor for the event, stores it, shows it and broadcasts it through
 * EventDataUpdater. While started, the same updater delivers events broadcast elsewhere; these
 * replace the stored event and are shown without re-broadcasting. The stored event is reused on
 * later starts, so only a start with no event loaded triggers a request.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractor;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.task.EventBookmarkTask;
import id.go.evrazo.smartcity.jaki.event.task.EventLikeTask;
import id.go.evrazo.smartcity.jaki.event.view.EventDetailView;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public class EventDetailPresenterImpl implements EventDetailPresenter {
    private Application application;
    private EventDetailView view;
    private EventInteractor interactor;
    private boolean loadingEventDetail;
    private String eventId;
    private Event event;
    private EventDataUpdater eventDataUpdater;
    private Analytics analytics;
    /**
     * Passes false so a received event is not broadcast again; this receiver also hears its own
     * broadcasts, and re-sending would loop.
     */
    private EventDataUpdater.EventUpdateListener updateListener = new EventDataUpdater.EventUpdateListener() {
        @Override
        public void onEventChanged(Event event) {
            EventDetailPresenterImpl.this.event = event;
            showEvent(event, false);
        }
    };

    public EventDetailPresenterImpl(Application application, EventDetailView view, EventInteractor interactor, String eventId) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.eventId = eventId;
        this.eventDataUpdater = new EventDataUpdater(application);
        this.analytics = Analytics.newInstance(application);
    }

    @Override
    public void start() {
        // Restores the progress indicator in case a load is still running from an earlier start.
        view.showLoadProgress(loadingEventDetail);
        eventDataUpdater.startListen(updateListener);

        if (event != null) {
            view.showEvent(event);
        } else {
            refresh();
        }
    }

    @Override
    public void stop() {
        eventDataUpdater.stopListen();
    }

    @Override
    public void toggleLike() {
        // The view is redrawn right away from the same event object, without waiting for the task.
        EventLikeTask.toggleLikeLater(application, event);
        view.showEvent(event);
    }

    @Override
    public void toggleBookmark() {
        EventBookmarkTask.toggleBookmarkLater(application, event);
        view.showEvent(event);
    }

    @Override
    public void refresh() {
        // Ignores calls while a request is in flight, so at most one detail request runs at a
        // time.
        if (loadingEventDetail) {
            return;
        }

        updateProgress(true);

        interactor.getEventDetail(eventId, new InteractorListener<Event>() {
            @Override
            public void onSuccess(Event response) {
                updateProgress(false);
                event = response;
                showEvent(event, true);
            }

            @Override
            public void onError(String errorMessage) {
                updateProgress(false);
                view.showCriticalMessage(errorMessage);
            }
        });
    }

    @Override
    public void getEvent(Consumer<Event> consumer) {
        // The consumer is never called if no event has loaded yet.
        if (event != null) {
            consumer.apply(event);
        }
    }

    private void updateProgress(boolean isLoading) {
        loadingEventDetail = isLoading;
        view.showRefreshProgress(isLoading);

        // The full load indicator shows only while there is no event to display; once an event is
        // on screen, only the refresh indicator follows loading.
        if (event == null) {
            view.showLoadProgress(loadingEventDetail);
        } else {
            view.showLoadProgress(false);
        }
    }

    private void showEvent(Event event, boolean broadcast) {
        view.showEvent(event);
        if (broadcast) {
            eventDataUpdater.broadcastEventChanged(event);
        }
    }
}
