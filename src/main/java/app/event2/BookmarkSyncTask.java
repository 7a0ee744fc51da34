/*
 * Sends event bookmark toggles to the server on a background thread, then reloads the event and
 * broadcasts it. enqueue flips the event's flag at once, adds the wanted state to a queue shared
 * by all instances, and submits a new task to a single-thread executor. Each run sleeps for a
 * configured delay, takes one entry, sends the add or remove request, and fetches the event
 * detail. It then posts the update broadcast, plus any error message, to the main thread. A repeat
 * toggle that finds an equal entry still waiting removes it instead of queueing a new one.
 */
package app.event2;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.rest.EventResponse;

import app.model.QueueEntry;
import app.remote.EventApi;
import app.event.EventMapper;
import app.common3.BroadcastMessenger;
import app.common3.ThreadUtils;
import app.image.options.AnimIds;
import network.ApiErrorHandler;
import network.ServiceFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

public class BookmarkSyncTask implements Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(BookmarkSyncTask.class);
    /**
     * Static and shared across all instances. Entries are taken in FIFO order by whichever task
     * runs next, not necessarily by the task created for that entry.
     */
    private static final Queue<QueueEntry> QUEUE = new ConcurrentLinkedQueue<>();
    /**
     * A single worker thread runs the tasks one after another in submission order, so bookmark
     * requests never overlap.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final ApiErrorHandler errorParser;
    private final Handler mainHandler;
    private final Application application;
    private final BroadcastMessenger toaster;
    private final EventMapper eventMapper;
    private final EventUpdateBroadcaster broadcaster;

    public BookmarkSyncTask(Application application) {
        this.application = application;
        this.broadcaster = new EventUpdateBroadcaster(application);
        this.toaster = new BroadcastMessenger(application);
        this.errorParser = new ApiErrorHandler(application, Collections.emptyMap());
        this.eventMapper = new EventMapper(application);
        // Bound to the main looper, so toasts and broadcasts posted from the worker thread run on
        // the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Runs on the executor thread. While it sleeps, enqueue can still remove the pending entry. It
     * returns null when the queue is empty or the detail fetch fails, and in that case postUpdate
     * sends nothing.
     */
    private Event sendBookmark() {
        LOG.debug("Wait before sending bookmark...");
        ThreadUtils.sleepQuietly(application.getResources().getInteger(AnimIds.sendDelay));
        LOG.debug("After wait sending bookmark...");
        QueueEntry entry = QUEUE.poll();
        if (entry == null) {
            LOG.debug("No more item in queue...");
            return null;
        }
        final String id = entry.getId();
        final boolean bookmark = entry.isActive();
        final EventApi restService = createApi();
        // A failed or rejected request shows a message but does not stop the detail fetch that
        // follows, so listeners still receive the server's current copy of the event.
        try {
            sendRequest(restService, id, bookmark);
        } catch (IOException | RuntimeException exception) {
            LOG.warn("Exception", exception);
            postToast(errorParser.getThrowableMessage(exception));
        }
        Event event = fetchEventDetail(restService, id);
        if (event != null) {
            // Carry the locally held group value over to the reloaded event
            Event updatedEvent = (Event) entry.getPayload();
            // A group is copied only when both the local and the server event have one. If either
            // is null, the server event keeps its own group.
            if (updatedEvent != null && updatedEvent.getGroup() != null && event.getGroup() != null) {
                event.setGroup(updatedEvent.getGroup());
            }
        }
        return event;
    }

    /**
     * Makes a blocking call. Any 2xx status is mapped through EventMapper. Another status, or an
     * IOException, gives null.
     */
    private Event fetchEventDetail(EventApi restService, String id) {
        try {
            Response<EventResponse> response = restService.getEventDetail(id).execute();
            if (response.isSuccessful()) {
                EventResponse body = response.body();
                Event event = eventMapper.toEvent(body.getData());
                LOG.debug("Get event detail ok");
                return event;
            }
        } catch (IOException e) {
            LOG.warn("Failed to get event detail", e);
        }
        return null;
    }

    private void broadcastUpdate(Event event) {
        broadcaster.sendUpdate(event);
    }

    private void showToast(String message) {
        toaster.send(message);
    }

    /**
     * A null event, from an empty queue or a failed fetch, produces no broadcast.
     */
    private void postUpdate(Event event) {
        if (event != null) {
            mainHandler.post(() -> broadcastUpdate(event));
        }
    }

    private void postToast(String message) {
        // Called from the worker thread. The message is handed to the main thread and shown there.
        mainHandler.post(() -> showToast(message));
    }

    /**
     * Blocks on addBookmark when the wanted state is true and on removeBookmark otherwise. A
     * non-2xx reply becomes a toast. An IOException is passed up to sendBookmark, which reports
     * it.
     */
    private void sendRequest(EventApi restService, String id, boolean bookmark) throws IOException {
        Response<Object> response = (bookmark ? restService.addBookmark(id) : restService.removeBookmark(id)).execute();
        if (response.isSuccessful()) {
            response.body();
        } else {
            postToast(errorParser.getErrorMessage(response));
        }
    }

    /**
     * Flips the given event's bookmarked flag in place before anything is sent, so the caller's
     * object already shows the new state. For example, an unbookmarked event becomes bookmarked
     * and its entry asks for addBookmark.
     */
    public static void enqueue(Application application, Event event) {
        String eventId = event.getId();
        boolean bookmark = !event.isBookmarked();
        event.setBookmarked(bookmark);

        LOG.debug("Queue length: {}", QUEUE.size());
        QueueEntry entry = new QueueEntry(eventId, bookmark);
        entry.setPayload(event);
        // If an equal entry is already waiting, the toggle cancels it: nothing is sent and no task
        // is started. The event's flag is already back to its old value. The earlier task still
        // runs and may find the queue empty.
        if (QUEUE.remove(entry)) {
            LOG.debug("Remove this entry. Queue already contains {}", eventId);
        } else {
            QUEUE.offer(entry);
            BookmarkSyncTask task = new BookmarkSyncTask(application);
            EXECUTOR.execute(task);
        }
    }

    /**
     * Protected, so a subclass can supply its own EventApi. It is called once per run.
     */
    protected EventApi createApi() {
        return ServiceFactory.createTokenRefreshingService(application, EventApi.class);
    }

    @Override
    public void run() {
        postUpdate(sendBookmark());
    }
}
