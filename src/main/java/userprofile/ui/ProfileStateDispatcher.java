/*
 * Unpacks a ProfileState into calls on a ProfileView. The loading flag is always passed first,
 * then the profile if the state has data, then the message if it has one, so a single state can
 * deliver both.
 */
package userprofile.ui;

import app.account.ProfileState;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public final class ProfileStateDispatcher {
    public static void dispatch(ProfileView view, ProfileState state) {
        boolean loading = state.isProgress();
        view.setLoading(loading);

        boolean hasData = state.hasData();
        if (hasData) {
            Profile data = state.getData();
            view.showProfile(data);
        }
        boolean hasMessage = state.hasMessage();
        if (hasMessage) {
            String message = state.getMessage();
            view.showMessage(message);
        }
    }
}
