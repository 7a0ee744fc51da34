/*
 * Implemented by the host activity to receive the non-null take response from
 * BadgeAvailableFragment.
 */
package app.achievement.ui;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

public interface BadgeTakeListener {
    void onBadgeTaken(BadgeTakeResponse item);
}
