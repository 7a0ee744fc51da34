package notiflist.ui;

import app.notif.NotifState;

/**
 * Minimal interface the ViewStateApplier needs from a view.
 */
public interface StateView {
    /**
     * ViewStateApplier.applyState calls setRefreshing for every state it applies.
     */
    void setRefreshing(boolean refreshing);
    void showState(NotifState state);
    void setPaging(boolean booleanToCheck, int limit);
    void showMessage(String errorMessage);
}
