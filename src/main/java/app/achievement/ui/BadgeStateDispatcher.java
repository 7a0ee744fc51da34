/*
 * Maps BadgeAvailableFragment's two states onto BadgeAvailableView calls. Each method sets the
 * progress flag first and can then deliver both data and an error from the same state.
 * Available-detail errors go to showMessage, and take errors go to showError.
 */
package app.achievement.ui;

import badge.state.BadgeAvailableDetailState;
import badge.state.BadgeTakeState;

public final class BadgeStateDispatcher {
    public static void dispatchAvailableState(BadgeAvailableView view, BadgeAvailableDetailState state) {
        view.setLoading(state.isShowProgress());
        if (state.hasBadgeAvailableDetail()) {
            view.showBadgeAvailableDetail(state.getBadgeAvailableDetail());
        }

        if (state.hasErrorMessage()) {
            view.showMessage(state.getErrorMessage());
        }
    }

    public static void dispatchTakeState(BadgeAvailableView view, BadgeTakeState state) {
        view.setRefreshing(state.isShowProgress());
        if (state.hasBadgeTake()) {
            view.onBadgeTakeResponse(state.getBadgeTake());
        }

        if (state.hasErrorMessage()) {
            view.showError(state.getErrorMessage());
        }
    }
}
