package notiflist.ui;

import app.notif.NotifCount;
import app.notif.NotifState;

/**
 * Applies a NotifState to a view. Shows loading indicators, error messages,
 * and data. The view just describes what it can show.
 */
public final class ViewStateApplier {
    /**
     * Refreshing is set for every state. Paging and message change only when the state has them,
     * so otherwise the view keeps its previous values.
     */
    public static void applyState(StateView view, NotifState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            NotifCount page = state.getData();
            view.setPaging(page.isShown(), page.getTotalUnread());
        }
        if (state.hasError()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
