/*
 * Decides whether an incoming OneSignal push is shown, and records it for the signed-in user.
 * onNotificationProcessing filters on the payload's receiver_id against the current session, then
 * displays the notification through the SDK's override path. Accepted notifications store a
 * NotifTag and request a badge refresh, but only when someone is logged in. Returning true from
 * the processing hook stops OneSignal from showing its own copy, so a rejected push is dropped
 * silently.
 */
package id.go.evrazo.smartcity.jaki.pushservice.onesignal;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.common.model.NotifTag;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifBadgeRefreshBroadcaster;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JakiNotificationExtenderService extends NotificationExtenderService {

    private final static Logger logger = LoggerFactory.getLogger(JakiNotificationExtenderService.class);

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        // Always returns true, so the SDK never displays its default notification; what the user
        // sees comes only from showCustomNotification.
        logger.debug("onNotificationProcessing()");
        if(shouldShowNotification(notification)) {
            showCustomNotification();
        }
        return true;
    }

    private boolean shouldShowNotification(OSNotificationReceivedResult notification) {
        // A push with no extra data has no target, so everyone sees it, and no tag is saved for
        // it.
        if(notification.payload.additionalData == null) {
            logger.debug("No payload data, show this notification");
            return true;
        }
        return isThisNotificationForCurrentUser(notification);
    }

    private void showCustomNotification() {
        OverrideSettings overrideSettings = new OverrideSettings();
        // The extender gets the SDK-built builder; createBuilder hands it back unchanged, so the
        // notification keeps the payload's own look.
        overrideSettings.extender = builder -> createBuilder(JakiApplication.getContext(), builder);

        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        logger.debug("Notification displayed with id: {}", displayedResult.androidNotificationId);
    }

    private boolean isThisNotificationForCurrentUser(OSNotificationReceivedResult notification) {
        JSONObject data = notification.payload.additionalData;
        Object receiverObject = data == null ? null : data.opt("receiver_id");
        // String.valueOf lets a numeric receiver_id such as 42 compare as "42" against the
        // profile's string user id.
        String targetUser = receiverObject == null ? null : String.valueOf(receiverObject);
        logger.debug("Target user: [{}]", targetUser);

        SessionHandler sh = SessionHandler.getInstance(JakiApplication.getContext());
        // An untargeted push is shown to all, and it is still tagged for whoever is signed in.
        if(targetUser == null) {
            logger.debug("Target user is null, notification has no specific target");
            saveNotifTag(sh, data);
            return true;
        }
        // A targeted push can never match when no one is signed in, so it is hidden.
        if(!sh.isLoggedIn()) {
            logger.debug("User is not logged in, but target user is not null");
            return false;
        }
        String currentUser = sh.getUserProfile().getUserId();
        boolean forCurrentUser = targetUser.equals(currentUser);
        logger.debug("Current user is: {}. For current user?: {}", currentUser, forCurrentUser);

        if(forCurrentUser) {
            saveNotifTag(sh, data);
        }

        return forCurrentUser;
    }

    private void saveNotifTag(SessionHandler sh, JSONObject data) {
        // optString yields an empty string when notification_id is absent, so the tag never
        // carries null.
        String notifId = data != null ? data.optString("notification_id") : "";
        if(sh.isLoggedIn()) {
            String userId = sh.getUserProfile().getUserId();
            sh.saveNotifTag(new NotifTag(userId, notifId, System.currentTimeMillis()));

            // The refresh is requested only after the tag is saved, so a listener that reads tags
            // sees the new one.
            broadcastRefreshNotif(sh.getContext());
        }
    }

    private void broadcastRefreshNotif(Context context) {
        logger.debug("Request refresh broadcast...");
        NotifBadgeRefreshBroadcaster broadcaster = new NotifBadgeRefreshBroadcaster(context);
        broadcaster.requestRefresh();
    }

    private NotificationCompat.Builder createBuilder(Context context, NotificationCompat.Builder builder) {
        return builder;
    }

}
