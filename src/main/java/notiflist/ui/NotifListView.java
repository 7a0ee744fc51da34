/*
 * Lists what a notification list screen must offer so NotifListStateRouter can render any state on
 * it, including the progress indicator and the auth-required path.
 */
package notiflist.ui;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifListViewState;

import java.util.List;

public interface NotifListView {
    void showNotifList(List<NotifItem> notifList, boolean hasNext);

    void setRefreshing(boolean isRefreshing);

    void showNotifInfo(String message);

    void showSnackbar(String message);

    void showAuthRequired(String message);

    void renderState(NotifListViewState viewState);
}
