/*
 * Translates a UserAccountState into view calls. The refresh indicator always mirrors the progress
 * flag, while data and error are handled independently, so a single state can both show details
 * and open a dialog.
 */
package galranor.ui;

import profile.state.UserAccount;
import profile.state.UserAccountState;

public final class GalraNorDetailDispatcher {
    public static void dispatchState(final GalraNorDetailView view, final UserAccountState state) {
        final boolean inProgress = state.isProgress();

        view.setRefreshing(inProgress);

        if (state.hasData()) {
            UserAccount data = state.getData();
            view.showDetail(data);
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }
}
