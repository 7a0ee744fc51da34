/*
 * Pushes a ProfileState into an AccountView: the loading flag sets refreshing, then the profile
 * and the error are each shown when present, profile first.
 */
package app.account.profile;

import model.verification.ProfileState;

public final class AccountStateDispatcher {

    public static void dispatchAccountState(AccountView view, ProfileState state) {
        view.setRefreshing(state.isLoading());

        if (state.hasProfile()) {
            view.showProfile(state.getProfile());
        }

        if (state.hasError()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
