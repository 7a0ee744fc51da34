/*
 * Maps BadgeDetailFragment's three streams onto BadgeDetailView calls, with one static method per
 * state type. The claim and progress states set their indicator first and can deliver both data
 * and an error from the same state.
 */
package app.achievement.ui;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

import badge.state.BadgeDetailState;
import badge.state.BadgeDetailViewState;

public final class BadgeDetailStateDispatcher {
    public static void dispatchBadgeState(BadgeDetailView view, BadgeDetailState state) {
        view.setRefreshing(state.isShowProgress());
        if (state.hasBadgeDetail()) view.onBadgeDetailReceived(state.getBadgeDetail());
        if (state.hasErrorMessage()) view.showError(state.getErrorMessage());
    }

    public static void dispatchVerifyIdState(BadgeDetailView view, GetVerifikasiViewState state) {
        // Any state value not listed is ignored, and no loading indicator changes for verification
        // results.
        switch (state.getState()) {
            case REQUEST_SUCCESS:
                view.onVerifyIdLoaded(state.getVerifikasiId());
                break;
            case ID_NOT_FOUND:
                view.showIdNotFound(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
        }
    }

    /**
     * Load errors go to showProgressMessage rather than showError, so they appear in a different
     * dialog from claim errors.
     */
    public static void dispatchBadgeProgress(BadgeDetailView view, BadgeDetailViewState state) {
        view.setLoading(state.isShowProgress());
        if (state.hasBadgeDetail()) view.showBadgeDetail(state.getBadgeDetail());
        if (state.hasErrorMessage()) view.showProgressMessage(state.getErrorMessage());
    }
}
