/*
 * Lets components in the same process ask each other to refresh a notification badge, using a
 * LocalBroadcastManager. sendRefreshBroadcast sends an intent with the refresh action. register
 * stores a listener and subscribes the shared receiver to that same action, and unregister removes
 * the receiver. Broadcasts reach a listener only after register has set it, because the receiver
 * ignores them while the listener is null.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NotifBadgeReceiver {
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onBadgeRefresh();
            }
        }
    };

    private LocalBroadcastManager localBroadcastManager;
    private BadgeRefreshListener listener;

    public NotifBadgeReceiver(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void sendRefreshBroadcast() {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH_NOTIF_BADGE");
        localBroadcastManager.sendBroadcast(intent);
    }

    public void register(BadgeRefreshListener listener) {
        // Only one listener is held, so a later register replaces the earlier one behind the same
        // receiver.
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_REFRESH_NOTIF_BADGE");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * The listener field is left as it is, so it stays in place for a later register.
     */
    public void unregister() {
        localBroadcastManager.unregisterReceiver(receiver);
    }

    public interface BadgeRefreshListener {
        void onBadgeRefresh();
    }

}
