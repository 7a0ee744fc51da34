/*
 * Callbacks that BadgeDetailStateDispatcher drives for the badge detail screen. showBadgeDetail
 * and setLoading serve progress loads, onBadgeDetailReceived and setRefreshing serve claims, and
 * onVerifyIdLoaded or showIdNotFound serve verification. BadgeDetailFragment implements them.
 */
package app.achievement.ui;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

import badge.state.BadgeDetailState;
import badge.state.BadgeDetailViewState;

public interface BadgeDetailView {

    void showIdNotFound(String message);

    void showBadgeDetail(BadgeDetail response);

    void onVerifyIdLoaded(GetVerifikasiId verifikasiId);

    void onBadgeDetailReceived(BadgeDetail badgeDetail);

    void renderBadgeState(BadgeDetailState badgeState);

    void renderVerifyIdState(GetVerifikasiViewState verifikasiState);

    void renderBadgeProgress(BadgeDetailViewState badgeState);

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isLoading);

    void showProgressMessage(String message);

    void showError(String message);
}
