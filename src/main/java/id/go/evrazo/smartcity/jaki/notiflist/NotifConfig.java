/*
 * String keys naming notification fields (the notification, event, report, comment and receiver
 * ids, and the type), kept in one place so every reader and writer uses the same spelling.
 */
package id.go.evrazo.smartcity.jaki.notiflist;

public final class NotifConfig {
    public static final String NOTIF_ID = "notification_id";
    public static final String EVENT_ID = "event_id";
    public static final String REPORT_ID = "report_id";
    public static final String REPORT_COMMENT_ID = "comment_id";
    public static final String NOTIF_TYPE = "type";
    public static final String NOTIF_RECEIVER_USER_ID = "receiver_id";
}
