/*
 * Sends and receives text messages within the app through a LocalBroadcastManager, using one
 * action string and a "text" extra. broadcastMessage posts an intent; startListen stores a
 * Listener and registers the receiver, which passes each non-null text to that listener until
 * stopListen unregisters it.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class will help to broadcast event message among app components (activity, fragment, ...)
 */
public class RemoteMessage {

    private static final Logger logger = LoggerFactory.getLogger(RemoteMessage.class);

    private LocalBroadcastManager broadcastManager;
    /**
     * One receiver per instance, so startListen and stopListen must be called on the same object.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String text = intent.getStringExtra("text");
            logger.debug("Got broadcast message: {}", text);
            // Intents of this action that carry no text extra are logged and dropped.
            if (text != null) {
                listener.showMessage(text);
            }
        }
    };

    private Listener listener;

    public RemoteMessage(Context context) {
        this(LocalBroadcastManager.getInstance(context));
    }

    public RemoteMessage(LocalBroadcastManager localBroadcastManager) {
        this.broadcastManager = localBroadcastManager;
    }

    public void broadcastMessage(String text) {
        final Intent i = new Intent("id.go.evrazo.smartcity.jaki.ACTION_BROADCAST_MESSAGE");
        i.putExtra("text", text);
        broadcastManager.sendBroadcast(i);
    }

    public void startListen(Listener listener) {
        // Set before registering so the receiver has a listener when the first broadcast arrives;
        // a later call replaces it.
        this.listener = listener;
        final IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_BROADCAST_MESSAGE");
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void stopListen() {
        // Messages sent after this are no longer delivered to the listener.
        broadcastManager.unregisterReceiver(receiver);
    }

    public interface Listener {

        void showMessage(String text);
    }
}
