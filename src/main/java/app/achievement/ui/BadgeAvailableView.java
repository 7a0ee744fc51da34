/*
 * Callbacks that BadgeStateDispatcher drives for the available-badge screen. setLoading and
 * showMessage come from the available-detail stream, while setRefreshing, onBadgeTakeResponse and
 * showError come from the take stream. BadgeAvailableFragment implements them all.
 */
package app.achievement.ui;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailableDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

import badge.state.BadgeAvailableDetailState;
import badge.state.BadgeTakeState;

public interface BadgeAvailableView {

    void showBadgeAvailableDetail(BadgeAvailableDetail detail);

    void onBadgeTakeResponse(BadgeTakeResponse response);

    void renderBadgeAvailableState(BadgeAvailableDetailState badgeState);

    void renderBadgeTakeState(BadgeTakeState badgeState);

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isLoading);

    void showMessage(String message);

    void showError(String message);
}
