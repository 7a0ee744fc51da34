package app.account.ui;

import account.state.DeleteAccountState;

public final class DeleteAccountDispatcher {

    public static void render(SessionView view, DeleteAccountState state) {
        // The deleted result and the error are separate checks, so one state can trigger both.
        view.showLoading(state.isProgress());

        if (state.isDeleted()) {
            view.onDeleted(state.getResult());
        }

        if (state.hasError()) {
            view.showError(state.getMessage());
        }
    }

}
