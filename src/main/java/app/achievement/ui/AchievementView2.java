package app.achievement.ui;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

import badge.state.BadgeDetailResult;

/**
 * <h2>AchievementView2</h2>
 * <p>
 * This interface will render user interface.
 *
 * </p>
 *
 */
public interface AchievementView2 {

    /**
     * Showing badge detail from {@link BadgeDetail}.
     *
     * @param badgeDetail
     */
    void showDetail(BadgeDetail badgeDetail);

    /**
     * Showing loading UI if {@code loading} is <code>true</code>.
     */
    void setLoading(boolean loading);

    /**
     * Showing error UI if received error message or something goes wrong.
     * @param errorMessage
     */
    void showError(String errorMessage);

    /**
     * Render badge detail UI state.
     *
     * @param result will contain badge detail or error message.
     */
    void renderState(BadgeDetailResult result);
}
