package app.alrovex;

import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;

import app.profile.state.NikVisibility;
import app.profile.state.VerifyProfileResult;

/** Helpers that apply view-model states to a VerifiedMenuView */
public final class VerifiedMenuUpdater {

    /**
     * Takes the state and updates the UI: error dialog, loading indicator, name and verification
     * status, and profile picture
     *
     * @param view Updatable instance that implements the `VerifiedMenuView` interface
     * @param state: State, determines which part of the UI will be updated
     */
    public static void applyMenuState(VerifiedMenuView view,
                                      final VerifyProfileResult state) {
        // The error dialog does not stop the rest of the state from being applied in the same
        // call.
        if (state.getErrorMessage() != null) {
            view.showVerifiedMenu(state.getErrorMessage());
        }

        // Show or hide the refresh indicator
        view.setLoading(state.getProgress());

        // Display profile information
        if (state.getVerifyIdProfile() != null) {
            // When a verify profile is present, its data is assumed non-null.
            view.setName(state.getVerifyIdProfile().getVerificationData().getName());
            if (state.getVerifyIdProfile().getVerificationStatus() == VerificationStatus.VERIFIED) {
                view.showVerifiedState();
            } else {
                view.showUnverifiedState();
            }
        }

        if (state.getProfile() != null) {
            view.showMessage(state.getProfile().getAvatarUrl());
        }
    }

    /**
     * Shows the ID number, masked or not depending on the state
     *
     * @param view Updatable instance that implements the `VerifiedMenuView` interface
     * @param state: State, determines which part of the UI will be updated
     */
    public static void applyVerifyStatus(VerifiedMenuView view, final NikVisibility state) {
        String idNo = state.getNik();
        // A null NIK leaves the displayed number unchanged; isHidden is the inverse of the visible
        // flag.
        boolean isHidden = !state.getVisible();

        // Display appropriate states
        if (idNo != null) {
            view.showIdNumber(idNo, isHidden);
        }
    }
}
