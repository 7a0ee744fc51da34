/*
 * Holds the unread notification count delivered by the statistics request; it is zero until set.
 */
package id.go.evrazo.smartcity.jaki.notiflist.model;

public class NotifStat {

    private int totalUnread;

    public int getTotalUnread() {
        return totalUnread;
    }

    public void setTotalUnread(int totalUnread) {
        this.totalUnread = totalUnread;
    }
}
