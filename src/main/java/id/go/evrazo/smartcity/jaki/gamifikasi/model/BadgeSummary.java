package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import s9.c_2;

/**
 * Groups badges by state. Each list has its own element type, with a different set of getters.
 */
public class BadgeSummary implements Serializable {

    @c_2("availableQuest")
    private List<BadgeAvailable> badgeAvailable;

    @c_2("questCompleted")
    private List<BadgeCompleted> badgeCompleted;

    @c_2("questInProgress")
    private List<BadgeProgress> badgeProgress;

    public List<BadgeAvailable> getBadgeAvailable() {
        return badgeAvailable;
    }

    public List<BadgeCompleted> getBadgeCompleted() {
        return badgeCompleted;
    }

    public List<BadgeProgress> getBadgeProgress() {
        return badgeProgress;
    }
}
