/*
 * Response body whose data field wraps the notification count.
 */
package notification;

public class NotifCountEnvelope {
    private NotifCount data;

    public NotifCount getData() {
        return data;
    }
}
