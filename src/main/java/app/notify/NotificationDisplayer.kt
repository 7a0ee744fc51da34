package app.notify

import notification.NotificationData

/**
 * Interface for displaying a message as a notification.
 */
interface NotificationDisplayer {
    /**
     *
     * @return True if the message was displayed, False if not.
     */
    suspend fun displayNotification(data: NotificationData): Boolean
}
