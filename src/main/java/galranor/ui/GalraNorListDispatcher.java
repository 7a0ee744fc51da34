/*
 * Translates a GalraNorState into view calls. The refresh indicator always follows the progress
 * flag, while data and error are checked separately, so one state can both render the list and
 * show a dialog.
 */
package galranor.ui;

import profile.state.GalraNorResponse;
import profile.state.GalraNorState;

public final class GalraNorListDispatcher {
    public static void dispatchState(final GalraNorListView view, final GalraNorState state) {
        final boolean inProgress = state.isProgress();

        view.setRefreshing(inProgress);

        if (state.hasData()) {
            GalraNorResponse data = state.getData();
            view.showSummary(data);
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }
}
