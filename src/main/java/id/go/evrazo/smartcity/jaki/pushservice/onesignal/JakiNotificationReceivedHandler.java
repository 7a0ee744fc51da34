/*
 * Listens for OneSignal notifications arriving while the app runs and only logs their extra data;
 * display and routing are handled by the other push classes.
 */
package id.go.evrazo.smartcity.jaki.pushservice.onesignal;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JakiNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    private final static Logger logger = LoggerFactory.getLogger(JakiNotificationReceivedHandler.class);

    @Override
    public void notificationReceived(OSNotification notification) {
        OSNotificationPayload payload = notification.payload;
        JSONObject jsonPayload = payload.additionalData;
        // additionalData may be null for pushes sent without custom fields.
        logger.debug("Notification payload.additionalData: {}", jsonPayload);
    }

}
