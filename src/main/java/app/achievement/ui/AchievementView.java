/*
 * Callbacks that AchievementStateDispatcher drives from a badge summary state;
 * AchievementListFragment implements them.
 */
package app.achievement.ui;

import badge.state.BadgeSnapshot;
import badge.state.BadgeSummaryState;

public interface AchievementView {

    void showBadgeStatus(BadgeSnapshot badgeState);

    void renderAchievementState(BadgeSummaryState badgeState);

    void setLoading(boolean isLoading);

    void showError(String message);
}
