/*
 * Sends and receives in-process broadcasts that carry an updated Event, letting a background task
 * tell open screens about a change. sendUpdate puts the event under "value" with target "event".
 * register stores a listener and subscribes the receiver to the same action, and each received
 * intent goes through dispatchIntent to that listener until unregister is called.
 */
package app.event2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventUpdateBroadcaster {
    private static final Logger LOG = LoggerFactory.getLogger(EventUpdateBroadcaster.class);
    private LocalBroadcastManager localBroadcaster;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatchIntent(intent);
        }
    };
    /**
     * Defaults to a no-op listener and is replaced by register.
     */
    private EventListener listener;

    public EventUpdateBroadcaster(Context context) {
        this(LocalBroadcastManager.getInstance(context));
    }

    /**
     * Runs for every broadcast with this action. A missing target extra gives null, which makes
     * the switch throw NullPointerException. Only "event" reaches the listener; other targets are
     * ignored.
     */
    private void dispatchIntent(Intent intent) {
        String target = intent.getStringExtra("target");

        switch (target) {
            case "event":
                Event event = (Event) intent.getSerializableExtra("value");
                listener.onEventUpdated(event);
        }
    }

    public void sendUpdate(Event event) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        intent.putExtra("target", "event");
        // Stored through the Serializable overload, which matches getSerializableExtra in
        // dispatchIntent.
        intent.putExtra("value", event);

        localBroadcaster.sendBroadcast(intent);
    }

    /**
     * The listener is set before the receiver is subscribed, so the first delivered intent already
     * reaches it.
     */
    public void register(EventListener listener) {
        this.listener = listener;

        IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        localBroadcaster.registerReceiver(receiver, filter);
    }

    public void unregister() {
        localBroadcaster.unregisterReceiver(receiver);
    }

    /**
     * Used by the Context constructor; it also lets a caller supply its own LocalBroadcastManager.
     */
    public EventUpdateBroadcaster(LocalBroadcastManager localBroadcaster) {
        this.localBroadcaster = localBroadcaster;
        this.listener = new NoOpListener();
    }

    public interface EventListener {
        void onEventUpdated(Event event);
    }

    private class NoOpListener implements EventListener {

        @Override
        public void onEventUpdated(Event event) {

        }
    }

}
