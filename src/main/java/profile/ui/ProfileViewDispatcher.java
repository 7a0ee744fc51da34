/*
 * Translates result objects into ProfileView calls: loading state first, then data, then any error
 * message through onEditFieldRequested. A result carrying both data and an error triggers both
 * calls in that order.
 */
package profile.ui;

import account.state.ProfileLoadResult;
import account.state.ProfileLoadResultAlt;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public final class ProfileViewDispatcher {
    public static void dispatchProfile(ProfileView view, ProfileLoadResult result) {
        view.setLoading(result.isProgress());

        if (result.hasData()) {
            view.showProfile(result.getData());
        }

        if (result.hasError()) {
            view.onEditFieldRequested(result.getErrorMessage());
        }
    }

    public static void dispatchProfileUpdate(ProfileView view, ProfileLoadResultAlt result) {
        view.setLoading(result.isProgress());

        if (result.hasData()) {
            view.onProfileUpdated(result.getData());
        }

        if (result.hasError()) {
            view.onEditFieldRequested(result.getErrorMessage());
        }
    }

    public static void dispatchVerifyId(ProfileView view, VerifyIdResource verifyIdResult) {
        // Passes getData() through unchanged, so null data reaches showVerifyIdStatus, which
        // ignores it.
        view.showVerifyIdStatus(verifyIdResult.getData());
    }
}
