/*
 * Narrower contract used by ProfileFragment: a ProfileState arrives at onProfileState, and
 * ProfileViewDispatcher turns it into the other three calls.
 */
package app.alrovex;

import androidx.annotation.Nullable;

import app.profile.state.ProfileState;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public interface ProfileView {
    void onProfileState(ProfileState state);

    void setRefreshing(boolean refreshing);

    void showError(String errorMessage);

    void showProfile(Profile profileModel, @Nullable VerifyIdProfile verifyIdProfile);

}
