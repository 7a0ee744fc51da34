/*
 * Sends a bookmark toggle for an event after a short delay, then refetches the event and
 * broadcasts it. toggleBookmarkLater flips the local flag at once and puts the new state on a
 * static queue shared by all tasks, starting one task for each entry it adds. Each task sleeps,
 * polls the head entry, and runs the bookmark or unbookmark call and then the event fetch on a
 * worker thread. Error text reaches a broadcast on the UI thread through publishProgress, and a
 * fetched event goes to EventDataUpdater in onPostExecute.
 */
package id.go.evrazo.smartcity.jaki.event.task;

import android.app.Application;
import android.os.AsyncTask;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ToggleQueueEntry;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.event.apiservice.EventService;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.utils.RemoteMessage;
import id.go.evrazo.smartcity.jaki.utils.ThreadUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class EventBookmarkTask extends AsyncTask<Object, String, Event> {
    private static final Logger logger = LoggerFactory.getLogger(EventBookmarkTask.class);
    /**
     * The caller's thread writes this queue and worker threads poll it, hence a concurrent queue.
     * An entry waits here during the delay, so a repeated toggle can still cancel it.
     */
    private static final Queue<ToggleQueueEntry> queue = new ConcurrentLinkedQueue<>();

    public static void toggleBookmarkLater (Application application, Event event) {
        String id = event.getId();
        boolean bookmark = !event.isBookmarked();
        event.setBookmarked(bookmark);

        ToggleQueueEntry entry = new ToggleQueueEntry(id, bookmark);
        // If an equal entry is still waiting, removing it cancels that request and no new task
        // starts. The task already started for it polls whatever remains, possibly nothing.
        if (queue.remove(entry)) {
            logger.debug("Remove this entry. Queue already contains {}", id);
        } else {
            queue.offer(entry);
            // The thread pool executor lets several tasks wait out their delays in parallel rather
            // than one after another.
            new EventBookmarkTask(application).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private EventDataUpdater propertyChanger;
    private RemoteMessage remoteMessage;
    private ErrorResponseDecoder responseDecoder;
    private Application application;

    public EventBookmarkTask(Application application) {
        this.application = application;
        propertyChanger = new EventDataUpdater(application);
        remoteMessage = new RemoteMessage(application);
        responseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    protected Event doInBackground(Object... objects) {
        logger.debug("Wait before sending bookmark...");
        // The delay resource is shared with likes and sets how long a queued toggle can still be
        // cancelled.
        ThreadUtil.delay(application.getResources().getInteger(R.integer.like_bookmark_delay));
        logger.debug("After wait sending bookmark...");

        // Takes the head entry, which is not necessarily the one this task was started for. Null
        // means a cancel or other tasks emptied the queue.
        ToggleQueueEntry entry = queue.poll();
        if (entry == null) {
            logger.debug("No more item in queue...");
            return null;
        }

        String eventId = entry.getId();
        boolean enabled = entry.isEnabled();
        Event event = null;
        try {
            event = setBookmarkEvent(eventId, enabled);
        } catch (IOException | RuntimeException e) {
            logger.debug("Exception", e);
            // The decoded message goes to onProgressUpdate on the UI thread, and null is returned
            // so no change is broadcast.
            publishProgress(responseDecoder.getMessageFromRetrofitException(e));
        }

        return event;
    }

    private Event setBookmarkEvent(String id, boolean add) throws IOException {
        EventService service = createNetworkServiceWithToken();
        Call<ServiceResponse<Id>> bookmarkCall;
        if (add) {
            bookmarkCall = service.bookmark(id);
        } else {
            bookmarkCall = service.deleteBookmark(id);
        }

        Response<ServiceResponse<Id>> response = bookmarkCall.execute();
        if (!response.isSuccessful()) {
            publishProgress(responseDecoder.getErrorMessage(response));
        } else {
            response.body();
        }

        Call<ServiceResponse<Event>> updatedEventCall = service.getEvent(id);
        Response<ServiceResponse<Event>> updatedEventResponse = updatedEventCall.execute();

        Event event = null;
        // The refetch still runs after a failure, and its server state is returned so listeners
        // drop a rejected local change.
        if (response.isSuccessful() || updatedEventResponse.isSuccessful()) {
            event = updatedEventResponse.body().getData();
            logger.debug("Get event detail ok");
        }
        return event;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (values.length > 0) {
            remoteMessage.broadcastMessage(values[0]);
        }
    }

    protected EventService createNetworkServiceWithToken() {
        return NetworkServiceFactory.createAutoRefreshService(application, EventService.class);
    }

    /**
     * Runs on the UI thread. On null, the local flag flipped by toggleBookmarkLater stays as it
     * is.
     */
    @Override
    protected void onPostExecute(Event event) {
        if (event != null) {
            propertyChanger.broadcastEventChanged(event);
        }
    }
}
