/*
 * Maps one NotifListViewState onto NotifListView calls. The refresh indicator is always set from
 * the progress flag, then the state kind picks a dialog, a snackbar, the list (with its optional
 * message) or the auth path; other kinds do nothing further.
 */
package notiflist.ui;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifListViewState;

/**
 * Routes view state to the appropriate view callbacks.
 * A pure mapping from NotifListViewState → NotifListView calls.
 */
public final class NotifListStateRouter {

    public static void dispatchState(NotifListView view, NotifListViewState viewState) {
        view.setRefreshing(viewState.isProgress());

        switch (viewState.getState()) {
            case ERROR_MESSAGE:
                view.showNotifInfo(viewState.getMessage());
                break;
            case TOAST_MESSAGE:
                view.showSnackbar(viewState.getMessage());
                break;
            case NOTIFICATION_LIST:
            // Both list kinds render the same way; a message, when present, is shown as a snackbar
            // after the list.
            case REFRESH:
                view.showNotifList(viewState.getList(), viewState.getHasNext());
                if (viewState.hasMessage()) {
                    view.showSnackbar(viewState.getMessage());
                }
                break;
            case REQUIRE_AUTHORIZATION:
                view.showAuthRequired(viewState.getMessage());
                break;
        }
    }
}
