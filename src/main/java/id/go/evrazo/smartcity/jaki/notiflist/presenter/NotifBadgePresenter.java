/*
 * Contract for showing initial progress and recomputing the notification badge on demand.
 */
package id.go.evrazo.smartcity.jaki.notiflist.presenter;

public interface NotifBadgePresenter {

    void start();

    void refreshBadge();
}
