/*
 * Callbacks that VerifyStateRenderer uses to draw a ProfileResult; NikVerificationFragment
 * implements them, with renderState as the entry point.
 */
package app.alrovex;

import app.profile.state.ProfileResult;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public interface VerifyView {
    void showLoading(boolean active);

    void renderState(ProfileResult state);

    void showProfile(VerifyIdProfile verifyProfile, Profile profileAccount);

    void showBasicMenu(String name);

    void showVerificationStatus(VerifyIdProfile profile);
}
