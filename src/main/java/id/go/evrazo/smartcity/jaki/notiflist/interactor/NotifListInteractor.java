package id.go.evrazo.smartcity.jaki.notiflist.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifStat;

import java.util.List;

/**
 * Asynchronous notification operations. Each result or error message is delivered only through the
 * given listener, never returned.
 */
public interface NotifListInteractor {

    /**
     * Fetches one page of at most limit items. The listener gets the items and the cursor for the
     * next page, or onAuthorizationRequired on HTTP 401.
     */
    void getList(String cursor, int limit, AuthListInteractorListener<NotifItem> listener);

    /**
     * Marks one notification as read.
     *
     * @param id       Reference Id.
     * @param listener Listener.
     */
    void markAsRead(String id, InteractorListener<Boolean> listener);

    /**
     * Deletes one or many notifications.
     *
     * @param ids      Reference of Ids.
     * @param listener Listener.
     */
    void dismiss(List<String> ids, InteractorListener<List<String>> listener);

    /**
     * Deletes one notification.
     *
     * @param id       Reference Id.
     * @param listener Listener.
     */
    void dismiss(String id, InteractorListener<String> listener);

    /**
     * Marks all notifications as read.
     *
     * @param listener Listener.
     */
    void markAllAsRead(InteractorListener<Integer> listener);

    /**
     * Deletes all notifications.
     *
     * @param listener Listener.
     */
    void deleteAllItem(InteractorListener<Integer> listener);

    /**
     * Gets notification statistic.
     *
     * @param listener Listener.
     */
    void getStat(InteractorListener<NotifStat> listener);
}
