/*
 * Screen callbacks fed by ProfileStateDispatcher and by ProfileFragment's profile observer.
 */
package userprofile.ui;

import app.account.ProfileState;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public interface ProfileView {
    void setLoading(boolean loading);

    void showMessage(String message);

    void renderState(ProfileState profileState);

    void showProfile(Profile profile);
}
