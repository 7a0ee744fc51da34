/*
 * Pushes a KpdjListState into a ProfileView: the progress flag sets refreshing, then the data and
 * the error are each shown when present, data first.
 */
package app.account.profile;

import app.oblelia.state.KpdjListState;

public final class ProfileStateDispatcher {

    public static void dispatchProfileState(ProfileView view, KpdjListState state) {
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.showData(state.getData());
        }

        if (state.hasError()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
