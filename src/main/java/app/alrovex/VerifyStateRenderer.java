/*
 * Turns one ProfileResult into calls on a VerifyView: progress, an optional error dialog, the
 * profile fields, and then the status rendering when a verify profile exists.
 */
package app.alrovex;

import app.profile.state.ProfileResult;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public final class VerifyStateRenderer {

    static public void renderVerifyState(VerifyView vs, ProfileResult state) {
        VerifyIdProfile verifyProfile = state.getVerifyIdProfile();
        Profile profile = state.getProfile();

        vs.showLoading(state.getProgress());

        if (state.getErrorMessage() != null) {
            vs.showBasicMenu(state.getErrorMessage());
        }
        // Called even when either profile is null, so implementations must handle that.
        vs.showProfile(verifyProfile, profile);

        if (verifyProfile != null) {
            vs.showVerificationStatus(verifyProfile);
        }
    }
}
