/*
 * Declares what a notification list screen shows: paged items, progress, dialogs, short notices
 * and the response to an expired session.
 */
package id.go.evrazo.smartcity.jaki.notiflist.view;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.util.List;

public interface NotifListView  {

    void showList(List<NotifItem> items, boolean hasMore);

    void showProgress(boolean show);

    void showMessage(String message);

    void showToast(String message);

    void onAuthRequired(String message);

}
