/*
 * Callbacks that ProfileViewDispatcher drives from view-model results: the on...Result methods
 * receive raw results, and the others render profile data, loading state, messages, verification
 * status and a completed update.
 */
package profile.ui;

import account.state.ProfileLoadResult;
import account.state.ProfileLoadResultAlt;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public interface ProfileView {
    void onProfileResult(ProfileLoadResult result);

    void showProfile(Profile profile);

    void setLoading(boolean loading);

    void onEditFieldRequested(String field);

    void onVerifyIdResult(VerifyIdResource result);

    void showVerifyIdStatus(VerifyIdProfile verifyIdProfile);

    void onProfileUpdateResult(ProfileLoadResultAlt result);

    void onProfileUpdated(Profile data);
}
