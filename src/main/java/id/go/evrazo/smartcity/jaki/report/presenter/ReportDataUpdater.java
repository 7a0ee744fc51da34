/*
 * Passes report and comment changes between components of the app through LocalBroadcastManager,
 * using one action for both kinds. The broadcast methods tag each Intent with a "target" of
 * "report" or "comment" and attach the object. The receiver reads the tag and calls the matching
 * method of the current listener. Updates reach a listener only between startListen and
 * stopListen, and until startListen the listener does nothing.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportDataUpdater {

    public interface ReportUpdateListener {
        void onReportChanged(Report report);
        void onCommentChanged(Comment comment);
    }

    private static final Logger logger = LoggerFactory.getLogger(ReportDataUpdater.class);

    private LocalBroadcastManager broadcastManager;
    /**
     * Defaults to a listener that does nothing, so dispatch never needs a null check.
     */
    private ReportUpdateListener listener;

    public ReportDataUpdater(Context context) {
        this(LocalBroadcastManager.getInstance(context));
    }

    public ReportDataUpdater(LocalBroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
        this.listener = new NopReportUpdateListener();
    }

    /**
     * Replaces the listener before registering, so the first delivered update goes to the new one.
     */
    public void startListen(ReportUpdateListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        broadcastManager.registerReceiver(modifyPropertyReceiver, intentFilter);
    }

    public void stopListen() {
        broadcastManager.unregisterReceiver(modifyPropertyReceiver);
    }

    public void broadcastReportChanged(Report report) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        intent.putExtra("target", "report");
        // The receiver reads this extra back with getSerializableExtra and casts it to Report.
        intent.putExtra("value", report);
        broadcastManager.sendBroadcast(intent);
    }

    public void broadcastCommentChanged(Comment comment) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        intent.putExtra("target", "comment");
        intent.putExtra("value", comment);
        broadcastManager.sendBroadcast(intent);
    }

    private BroadcastReceiver modifyPropertyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("modify request received");
            handleModifyProperty(intent);
        }
    };

    private void handleModifyProperty(Intent intent) {
        String target = intent.getStringExtra("target");
        // A target other than the two tags matches no case, and no listener method is called.
        switch (target) {
            case "report":
                Report report = (Report) intent.getSerializableExtra("value");
                listener.onReportChanged(report);
                break;

            case "comment":
                Comment comment = (Comment) intent.getSerializableExtra("value");
                listener.onCommentChanged(comment);
        }
    }

    /**
     * Ignores every update; used until startListen supplies a real listener.
     */
    private static class NopReportUpdateListener implements ReportUpdateListener {
        @Override
        public void onReportChanged(Report report) {}

        @Override
        public void onCommentChanged(Comment comment) {}
    }
}
