/*
 * Declares view callbacks for a notification badge: visibility and count, progress, and short
 * messages.
 */
package id.go.evrazo.smartcity.jaki.notiflist.view;

public interface NotifBadgeView {

    void updateNotificationBadge(boolean visible, int count);

    void showProgress(boolean show);

    void showToast(String message);

}
