/*
 * Marks one notification as read on the server off the main thread. Unless told not to, it then
 * tells in-process listeners of the outcome. start spawns a thread that executes run, which calls
 * markAsRead synchronously and posts the result to the main looper. There broadcastUpdate stamps
 * the item's read flag and sends the item in a local update broadcast. The running flag stops
 * start from launching a second thread while one is still working.
 */
package app.notification;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.event2.EventUpdateBroadcaster;
import network.ServiceFactory;

import notification.api.NotificationApi;

import id.go.evrazo.smartcity.jaki.common.model.rest.IdResponse;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NotifMarkReadTask implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(NotifMarkReadTask.class);
    private final Application application;
    private final EventUpdateBroadcaster notifApi;
    private final NotifItem item;
    private final Handler mainHandler;
    private final LocalBroadcastManager broadcaster;
    private final boolean shouldBroadcast;
    /**
     * Volatile because start reads it on the caller's thread while run writes it on the worker
     * thread.
     */
    private volatile boolean running;

    public NotifMarkReadTask(Application application, NotifItem item) {
        this(application, item, true);
    }

    public NotifMarkReadTask(Application application, NotifItem item, boolean shouldBroadcast) {
        this.application = application;
        this.item = item;
        this.shouldBroadcast = shouldBroadcast;
        this.notifApi = new EventUpdateBroadcaster(application);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.broadcaster = LocalBroadcastManager.getInstance(application);
    }

    /**
     * Returns false without any network call when no user is logged in. Otherwise it executes the
     * request on the calling thread, so it must run off the main thread. Any IOException, or a
     * response with no body, yields false.
     */
    private boolean markAsRead() {
        AppPreferences preferences = AppPreferences.create(application);
        if (!preferences.isLoggedIn()) {
            log.debug("");
            return false;
        }

        NotificationApi api = this.createApi();
        String notifId = item.getId();
        try {
            Call<IdResponse> call = api.markAsRead(notifId);
            Response<IdResponse> response = call.execute();
            IdResponse resp = response.body();
            // a missing body throws NullPointerException, handled below
            resp.getData();

            // Only status 200 counts as success; for example, a 201 that carries a body still
            // returns false.
            int statusCode = response.code();
            if (statusCode != 200) {
                log.debug("Mark read failed");
                return false;
            }
            log.debug("Mark read success");
            return true;
        } catch (IOException | NullPointerException e) {
            log.warn("IO exception", e);
            return false;
        }
    }

    private void postUpdate(boolean success) {
        broadcastUpdate(success);
    }

    private void broadcastUpdate(boolean success) {
        // With shouldBroadcast false, the item is not changed and nothing is sent.
        if (!shouldBroadcast) return;

        // The read flag follows the result, so a failed call marks the item unread before it is
        // sent under target "notif".
        item.setRead(success);
        Intent broadcastIntent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        broadcastIntent.putExtra("target", "notif");
        broadcastIntent.putExtra("value", item);
        broadcaster.sendBroadcast(broadcastIntent);
    }

    /**
     * Overridable factory for the API that markAsRead calls.
     */
    protected NotificationApi createApi() {
        return ServiceFactory.createTokenRefreshingService(application, NotificationApi.class);
    }

    /**
     * Synchronized so two concurrent callers cannot both see running as false and start two
     * threads.
     */
    public synchronized void start() {
        if (running) return;
        running = true;

        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        running = true;
        boolean success = markAsRead();
        // success is captured as an effectively final local for the lambda; running is cleared
        // here, possibly before the posted update has run.
        mainHandler.post(() -> postUpdate(success));
        running = false;
    }
}
