package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import t0.a_2;

public class NotifBadgeReceiver {
    /**
     * Broadcasts that arrive with no listener set are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onBadgeRefresh();
            }
        }
    };

    private a_2 localBroadcastManager;
    private BadgeRefreshListener listener;

    public NotifBadgeReceiver(Context context) {
        localBroadcastManager = a_2.b(context);
    }

    public void sendRefreshBroadcast() {
        // This action string must match the filter in register.
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH_NOTIF_BADGE");
        localBroadcastManager.d(intent);
    }

    /**
     * A second call replaces the listener. Each register needs a matching unregister; unregister
     * leaves the listener reference in place.
     */
    public void register(BadgeRefreshListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_REFRESH_NOTIF_BADGE");
        localBroadcastManager.c(receiver, intentFilter);
    }

    public void unregister() {
        localBroadcastManager.e(receiver);
    }

    public interface BadgeRefreshListener {
        void onBadgeRefresh();
    }

}
