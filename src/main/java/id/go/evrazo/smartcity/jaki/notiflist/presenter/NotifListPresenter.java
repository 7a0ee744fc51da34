/*
 * Contract for a paged notification list screen: loading pages, refreshing, reflecting read state,
 * marking all read and deleting.
 */
package id.go.evrazo.smartcity.jaki.notiflist.presenter;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.util.List;

public interface NotifListPresenter {

    void start();

    void refresh();

    void updateReadChanges(NotifItem notif);

    /**
     * Lets callers avoid starting an action the implementation would ignore anyway.
     */
    boolean isLoading();
    void markAllItemAsRead();
    void deleteAllItem();
    void deleteItem(List<String> notifIds);

    void loadMore();
}
