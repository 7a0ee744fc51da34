/*
 * Unpacks a ProfileState into ProfileView calls: progress first, then an error if present, then
 * the profile when the state is complete.
 */
package app.alrovex;

import app.profile.state.ProfileState;

public final class ProfileViewDispatcher {

    public static void dispatchProfileState(ProfileView view, ProfileState state) {
        view.setRefreshing(state.getProgress());
        if (state.hasError()) {
            view.showError(state.getMessage());
        }
        if (state.isComplete()) {
            view.showProfile(state.getProfile(), state.getVerifyIdProfile());
        }
    }

}
