/*
 * Implemented by the host activity and told about a claimed badge just before
 * AchievementTakenActivity opens.
 */
package app.achievement.ui;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

public interface BadgeDetailListener {
    void onBadgeSelected(BadgeDetail item);
}
