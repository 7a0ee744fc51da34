/*
 * Turns one BadgeSummaryState into AchievementView calls: the loading flag first, then the
 * summary, then the error. A single state can trigger both the summary and the error.
 */
package app.achievement.ui;

import badge.state.BadgeSummaryState;

public final class AchievementStateDispatcher {
    public static void dispatchAchievementState(AchievementView view, BadgeSummaryState state) {
        view.setLoading(state.isShowProgress());
        if (state.hasBadgeSummaryStatus()) {
            view.showBadgeStatus(state.getBadgeSummaryStatus());
        }

        if (state.hasErrorMessage()) {
            view.showError(state.getErrorMessage());
        }
    }
}
