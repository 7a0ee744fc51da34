/*
 * Gson model grouping the available, completed and in-progress badge lists. A key absent from the
 * JSON leaves its list null rather than empty, so callers must check for null before iterating.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BadgeSummary implements Serializable {

    @SerializedName("availableQuest")
    private List<BadgeAvailable> badgeAvailable;

    @SerializedName("questCompleted")
    private List<BadgeCompleted> badgeCompleted;

    @SerializedName("questInProgress")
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
