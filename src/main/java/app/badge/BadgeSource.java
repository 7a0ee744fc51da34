/*
 * Declares three badge loaders, for locked, current and in-progress badges, each delivering its
 * typed list through a ListCallback rather than a return value.
 */
package app.badge;

import app.service.ListCallback;

import wn.BadgeDetail2;
import wn.BadgeItem;
import wn.RewardItem;

public interface BadgeSource {
	void loadLockedBadges(ListCallback<RewardItem> callback);
	void loadCurrentBadges(ListCallback<BadgeItem> callback);
	void loadProgressBadges(ListCallback<BadgeDetail2> callback);
}
