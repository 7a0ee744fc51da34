/*
 * Carries badge refresh requests over a process-local broadcast channel. requestRefresh sends an
 * intent with a fixed action, and the receiver that startListen registers forwards each such
 * intent to the listener given there. Senders and listeners meet only through that action string,
 * so it must stay identical in both methods.
 */
package id.go.evrazo.smartcity.jaki.notiflist.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NotifBadgeRefreshBroadcaster {
    public interface Listener {
        void onRequestRefresh();
    }

    private LocalBroadcastManager broadcastManager;
    /**
     * Stays null until startListen and is not cleared by stopListen.
     */
    private Listener listener;

    public NotifBadgeRefreshBroadcaster(Context context) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    private BroadcastReceiver refreshBadgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check covers an intent arriving before any listener was supplied.
            if (listener != null) listener.onRequestRefresh();
        }
    };

    public void startListen(Listener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_REFRESH_NOTIF_BADGE");
        // Registering the same receiver field each time means stopListen always removes the
        // instance that startListen added.
        broadcastManager.registerReceiver(refreshBadgeReceiver, filter);
    }

    public void stopListen() {
        broadcastManager.unregisterReceiver(refreshBadgeReceiver);
    }

    public void requestRefresh() {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH_NOTIF_BADGE");
        broadcastManager.sendBroadcast(intent);
    }
}
