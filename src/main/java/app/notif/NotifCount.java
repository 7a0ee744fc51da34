/*
 * Immutable notification count: the unread total and a shown flag, both fixed at construction with
 * no range checks.
 */
package app.notif;

public class NotifCount {
    private final boolean shown;
    private final int totalUnread;

    public NotifCount(boolean shown, int totalUnread) {
        this.shown = shown;
        this.totalUnread = totalUnread;
    }

    public int getTotalUnread() {
        return totalUnread;
    }

    public boolean isShown() {
        return shown;
    }
}
