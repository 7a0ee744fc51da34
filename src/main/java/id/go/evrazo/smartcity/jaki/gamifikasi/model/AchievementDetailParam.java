/*
 * Serializable carrier for a badge type string and a user badge id. It is passed between the
 * achievement screens in the "detail_param" intent extra and read to choose a detail fragment.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

public class AchievementDetailParam implements Serializable {

    /**
     * Compared against the Badge type constants. Values other than available and completed lead to
     * the progress view.
     */
    private String badgeType;
    private String userBadgeId;

    public String getBadgeType() {
        return badgeType;
    }

    public String getUserBadgeId() {
        return userBadgeId;
    }

    public void setBadgeType(String badgeType) {
        this.badgeType = badgeType;
    }

    public void setUserBadgeId(String userBadgeId) {
        this.userBadgeId = userBadgeId;
    }
}
