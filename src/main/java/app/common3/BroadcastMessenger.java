/*
 * Sends and receives in-process text messages through LocalBroadcastManager under one fixed action
 * string, with the text carried in the "text" extra. send works at any time, while register stores
 * the listener and subscribes the shared receiver, and unregister detaches it. Messages therefore
 * reach the listener only between those two calls.
 */
package app.common3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastMessenger {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(BroadcastMessenger.class);

    private LocalBroadcastManager broadcaster;
    private MessageListener listener;


    /**
     * Messages without a "text" extra are logged and dropped, so the listener only ever sees
     * non-null strings.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("text");
            LOG.debug("Got broadcast message: {}", message);
            if (message != null) {
                listener.onMessage(message);
            }
        }
    };

    public BroadcastMessenger(Context context) {
        this(LocalBroadcastManager.getInstance(context));
    }

    public BroadcastMessenger(LocalBroadcastManager broadcaster) {
        this.broadcaster = broadcaster;
    }

    public void send(String text) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_BROADCAST_MESSAGE");
        intent.putExtra("text", text);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Replaces any earlier listener that the receiver calls.
     */
    public void register(MessageListener listener) {
        this.listener = listener;
        IntentFilter intent = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_BROADCAST_MESSAGE");
        broadcaster.registerReceiver(receiver, intent);
    }

    public void unregister() {
        broadcaster.unregisterReceiver(receiver);
    }

    public interface MessageListener {
        void onMessage(String text);
    }

}
