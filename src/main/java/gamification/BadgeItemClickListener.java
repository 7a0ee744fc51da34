/*
 * Callback for a badge card tap, carrying the detail parameters and the tapped position.
 */
package gamification;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;

public interface BadgeItemClickListener {

    void onDetailClick(AchievementDetailParam param, int position);

}
