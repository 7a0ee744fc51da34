/*
 * Sends a like toggle for an event after a short delay, then reloads the event from the server and
 * broadcasts it. toggleLikeLater flips the local liked flag immediately and adds the new state to
 * a static queue shared by every EventLikeTask, starting one task for each entry it adds. Each
 * task sleeps, takes the head entry, and calls like or deleteLike and then getEvent on a worker
 * thread. Failures become messages broadcast on the UI thread via publishProgress, and a reloaded
 * event is handed to EventDataUpdater in onPostExecute.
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

public class EventLikeTask extends AsyncTask<Object, String, Event> {
    private static final Logger logger = LoggerFactory.getLogger(EventLikeTask.class);
    /**
     * This queue is separate from the bookmark queue, so like and bookmark toggles never cancel
     * each other.
     */
    private static final Queue<ToggleQueueEntry> queue = new ConcurrentLinkedQueue<>();

    public static void toggleLikeLater (Application application, Event event) {
        String id = event.getId();
        boolean like = !event.isLiked();
        event.setLiked(like);

        ToggleQueueEntry entry = new ToggleQueueEntry(id, like);
        // An equal entry still waiting means the earlier toggle is undone before being sent, so it
        // is dropped and no task starts.
        if (queue.remove(entry)) {
            logger.debug("Remove this entry. Queue already contains {}", id);
        } else {
            queue.offer(entry);
            new EventLikeTask(application).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private final RemoteMessage remoteMessage;
    private final ErrorResponseDecoder responseDecoder;

    private EventDataUpdater propertyChanger;
    private Application application;

    public EventLikeTask(Application application) {
        this.application = application;
        propertyChanger = new EventDataUpdater(application);
        remoteMessage = new RemoteMessage(application);
        responseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    protected Event doInBackground(Object... objects) {
        logger.debug("Wait before sending like...");
        // Uses the same delay resource as bookmarks; this is the time during which a queued toggle
        // can still be cancelled.
        ThreadUtil.delay(application.getResources().getInteger(R.integer.like_bookmark_delay));
        logger.debug("After wait sending like...");

        // May take an entry queued for another task. An empty queue means nothing is left to send.
        ToggleQueueEntry entry = queue.poll();
        if (entry == null) {
            logger.debug("No more item in queue");
            return null;
        }

        String eventId = entry.getId();
        boolean enabled = entry.isEnabled();
        Event event = null;
        try {
            event = setEventLike(eventId, enabled);
        } catch (IOException | RuntimeException e) {
            logger.debug("Exception", e);
            publishProgress(responseDecoder.getMessageFromRetrofitException(e));
        }

        return event;
    }

    private Event setEventLike(String id, boolean add) throws IOException {
        EventService service = createNetworkServiceWithToken();
        Call<ServiceResponse<Id>> likeCall;
        if (add) {
            likeCall = service.like(id);
        } else {
            likeCall = service.deleteLike(id);
        }

        // The call is synchronous and runs on this worker thread. A failed response only publishes
        // its decoded error, and the refetch still follows.
        Response<ServiceResponse<Id>> response = likeCall.execute();
        if (!response.isSuccessful()) {
            publishProgress(responseDecoder.getErrorMessage(response));
        } else {
            response.body();
        }

        Call<ServiceResponse<Event>> updatedEventCall = service.getEvent(id);
        Response<ServiceResponse<Event>> updatedEventResponse = updatedEventCall.execute();

        Event event = null;
        // The refreshed event is returned whenever the refetch succeeds, whatever the like call gave.
        if (updatedEventResponse.isSuccessful() && updatedEventResponse.body() != null) {
            event = updatedEventResponse.body().getData();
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
     * Runs on the UI thread. A null event, from a failure or an empty queue, leaves the locally
     * flipped flag unchanged.
     */
    @Override
    protected void onPostExecute(Event event) {
        if (event != null) {
            propertyChanger.broadcastEventChanged(event);
        }
    }
}
