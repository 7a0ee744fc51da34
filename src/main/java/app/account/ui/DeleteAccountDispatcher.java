/*
 * Maps a CheckPhoneState onto a SessionView: loading is always updated, then deletion and error
 * are each delivered when their flag is set.
 */
package app.account.ui;

import viewstate.CheckPhoneState;

public final class DeleteAccountDispatcher {

    public static void render(SessionView view, CheckPhoneState state) {
        view.showLoading(state.isProgress());

        if (state.isDeleted()) {
            view.onDeleted(state.getResult());
        }

        if (state.hasError()) {
            view.showError(state.getMessage());
        }
    }

}
