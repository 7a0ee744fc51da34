/*
 * Decides, for each push notification the OneSignal SDK hands to onNotificationReceived, whether
 * it is shown or suppressed. shouldDisplay lets a notification with no additional data through;
 * otherwise isForCurrentUser reads its receiver_id and compares it with the user id held in
 * AppPreferences. When a notification is kept while a user is logged in, its notification_id is
 * stored as a NotifTag and a refresh broadcast is sent through NotifBadgeReceiver. Suppression is
 * done by calling preventDefault on the event; nothing is done to the event when it is to be
 * shown.
 */
package id.go.evrazo.smartcity.jaki.pushservice.onesignal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Context;

import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;

import id.go.evrazo.smartcity.jaki.common.model.NotifTag;

import app.notification.NotifBadgeReceiver;

import org.json.JSONObject;

public class NotificationServiceExtension implements INotificationServiceExtension {

    private static final Logger logger = LoggerFactory.getLogger(NotificationServiceExtension.class);

    private void sendRefreshBroadcast(Context context) {
        logger.debug("Request refresh broadcast...");
        NotifBadgeReceiver receiver = new NotifBadgeReceiver(context);
        receiver.sendRefreshBroadcast();
    }

    private boolean isForCurrentUser(INotificationReceivedEvent event) {
        JSONObject payloadObject = event.getNotification().getAdditionalData();
        // receiver_id may arrive as a number or a string; String.valueOf turns either into text,
        // e.g. 42 becomes "42", so it can be compared with the stored user id string.
        Object targetUserObject = payloadObject != null ? payloadObject.opt("receiver_id") : null;
        String targetUserId = targetUserObject != null ? String.valueOf(targetUserObject) : null;
        logger.debug("Target user: [{}]", targetUserId);

        AppPreferences appPreferences = AppPreferences.create(event.getContext());
        // A payload without receiver_id counts as untargeted: it is shown, and its tag is still
        // saved when someone is logged in.
        if (targetUserId == null) {
            logger.debug("Target user is null, notification has no specific target");
            this.saveNotificationTag(appPreferences, payloadObject);
            return true;
        }

        // A targeted notification cannot match anyone while logged out, so it is hidden and no tag
        // is saved.
        if (!appPreferences.isLoggedIn()) {
            logger.debug("User is not logged in, but target user is not null");
            return false;
        }

        String currentUserId = appPreferences.getUserProfile().getUserId();
        boolean isForCurrentUser = targetUserId.equals(currentUserId);
        logger.debug("Current user is: {}. For current user?: {}", currentUserId, isForCurrentUser);

        // Tags are saved only for notifications that will be displayed, so hidden ones neither
        // change the stored tag nor trigger a badge refresh.
        if (isForCurrentUser) {
            this.saveNotificationTag(appPreferences, payloadObject);
        }

        return isForCurrentUser;
    }

    private void saveNotificationTag(AppPreferences appPreferences, JSONObject payloadObject) {
        // With no payload the stored id is empty rather than null.
        String notificationId = payloadObject != null
                ? payloadObject.optString("notification_id")
                : "";

        // The tag is keyed to the logged-in user's id, so nothing is stored while logged out; the
        // broadcast is sent after the tag has been saved.
        if (appPreferences.isLoggedIn()) {
            String currentUserId = appPreferences.getUserProfile().getUserId();
            appPreferences.saveNotifTag(new NotifTag(currentUserId, notificationId, System.currentTimeMillis()));
            sendRefreshBroadcast(appPreferences.getContext());
        }
    }

    private boolean shouldDisplay(INotificationReceivedEvent event) {
        if (event.getNotification().getAdditionalData() != null) {
            return this.isForCurrentUser(event);
        }

        logger.debug("No payload data, show this notification");
        return true;
    }

    @Override
    public void onNotificationReceived(INotificationReceivedEvent event) {
        logger.debug("remoteNotificationReceived()");
        event.getNotification();

        boolean shouldDisplay = this.shouldDisplay(event);
        // preventDefault stops the SDK from displaying this notification; without the call, the
        // SDK's default display goes ahead.
        if (!shouldDisplay) {
            logger.debug("Hide onesignal notification");
            event.preventDefault();
        }
        else {
            logger.debug("Show onesignal notification");
        }
    }

}
