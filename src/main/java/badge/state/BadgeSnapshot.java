/*
 * Mutable pair of a BadgeStatus and a BadgeSummary, filled through setters and carried as the
 * success payload of BadgeSummaryState. Either part stays null until its setter runs.
 */
package badge.state;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeStatus;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeSummary;

public class BadgeSnapshot {
  private BadgeStatus badgeStatus;
  private BadgeSummary badgeSummary;

  public BadgeStatus getBadgeStatus() {
    return badgeStatus;
  }

  public BadgeSummary getBadgeSummary() {
    return badgeSummary;
  }

  public void setBadgeStatus(BadgeStatus badgeStatus) {
    this.badgeStatus = badgeStatus;
  }

  public void setBadgeSummary(BadgeSummary badgeSummary) {
    this.badgeSummary = badgeSummary;
  }
}
