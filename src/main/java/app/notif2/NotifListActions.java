/*
 * Contract for a paged notification list: callers observe a NotifListViewState LiveData and drive
 * paging, reloads, bulk actions, per-item updates and deletion by id.
 */
package app.notif2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifListViewState;

import java.util.List;

public interface NotifListActions {

    LiveData<NotifListViewState> getState();

    void loadMore();

    void reload();

    void markAllRead();

    void clearAll();

    boolean isBusy();

    void start();

    void updateItem(NotifItem item);

    void deleteNotifs(List<String> ids);
}
