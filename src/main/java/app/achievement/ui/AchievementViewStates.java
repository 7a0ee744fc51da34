package app.achievement.ui;

import badge.state.BadgeDetailResult;

/**
 * <h2>AchievementViewStates</h2>
 * <p>
 * This class used to dispatch {@link BadgeDetailResult}  then rendering into user interface.
 *
 * </p>
 *
 */
public final class AchievementViewStates {

    /**
     * Dispatching UI state from {@link BadgeDetailResult} to each {@link AchievementView2}.
     *
     * @param view
     * @param result
     */
    public static void dispatch(AchievementView2 view, BadgeDetailResult result) {
        // Loading is always set first. Detail and error are checked separately, so one result can
        // show both, with the detail first.
        view.setLoading(result.isShowProgress());
        if (result.hasBadgeDetail()) {
            view.showDetail(result.getBadgeDetail());
        }
        if (result.hasErrorMessage()) {
            view.showError(result.getErrorMessage());
        }
    }
}
