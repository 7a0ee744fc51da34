/*
 * Relays changed Event objects between parts of the app through a LocalBroadcastManager.
 * broadcastEventChanged packs the event into an intent on the update action with target "event".
 * Each started instance's receiver unpacks that intent and hands the event to the listener given
 * to startListen. startListen and stopListen register and unregister the same receiver, so they
 * must be called in pairs. Until startListen runs, the listener is a no-op.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDataUpdater {
    private static final Logger logger = LoggerFactory.getLogger(EventDataUpdater.class);

    public interface EventUpdateListener {
        void onEventChanged(Event event);
    }

    /**
     * Default listener, so onEventChanged can run before startListen without a null check.
     */
    private class NopEventUpdateListener implements EventUpdateListener {

        @Override
        public void onEventChanged(Event event) {

        }
    }

    private LocalBroadcastManager broadcastManager;
    private EventUpdateListener eventUpdateListener;
    private BroadcastReceiver modifyPropertyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleModifyProperty(intent);
        }
    };

    public EventDataUpdater(Context context) {
        this(LocalBroadcastManager.getInstance(context));
    }

    public EventDataUpdater(LocalBroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
        this.eventUpdateListener = new NopEventUpdateListener();
    }

    public void startListen(EventUpdateListener eventUpdateListener) {
        this.eventUpdateListener = eventUpdateListener;

        // This is the same action string that broadcastEventChanged uses; a sender and a receiver
        // only meet if the two match.
        IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        broadcastManager.registerReceiver(modifyPropertyReceiver, filter);
    }

    public void stopListen() {
        broadcastManager.unregisterReceiver(modifyPropertyReceiver);
    }

    public void broadcastEventChanged(Event event) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        intent.putExtra("target", "event");
        intent.putExtra("value", event);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Only the "event" target is routed; intents with any other target are dropped.
     */
    private void handleModifyProperty(Intent intent) {
        String target = intent.getStringExtra("target");
        switch (target) {
            case "event":
                onEventChanged(intent);
                break;
        }

    }

    private void onEventChanged(Intent intent) {
        Event event = (Event) intent.getSerializableExtra("value");
        eventUpdateListener.onEventChanged(event);
    }
}
