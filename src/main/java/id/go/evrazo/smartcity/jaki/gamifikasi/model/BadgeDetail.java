/*
 * Gson model of a user's badge with its nested missions. It counts the missions whose completedAt
 * is set. hasOneMissionLeft subtracts that count from the total mission count. isCompleted checks
 * only the badge's own completedAt, apart from the mission counts.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BadgeDetail implements Serializable {

    @SerializedName("quest")
    private Badge badge;

    @SerializedName("userQuestMisions")
    private List<BadgeMission> badgeMissions;

    @SerializedName("completedAt")
    private String completedAt;

    @SerializedName("id")
    private String id;

    @SerializedName("progress")
    private int progress;


    public Badge getBadge() {
        return badge;
    }

    public List<BadgeMission> getBadgeMissions() {
        return badgeMissions;
    }

    public String getId() {
        return id;
    }

    /**
     * Iterates the mission list directly. If the JSON lacked "userQuestMisions", Gson leaves the
     * list null and this call throws.
     */
    public int countCompletedMissions() {
        int count = 0;

        for (BadgeMission mission : badgeMissions) {
            if (mission.isCompleted()) {
                count++;
            }
        }

        return count;
    }

    public int getProgress() {
        return progress;
    }

    public int getMissionCount() {
        return badgeMissions.size();
    }

    public boolean isCompleted() {
        return completedAt != null;
    }

    /**
     * With 4 missions and 3 completed, 4 - 3 = 1 gives true. With 0 missions the result is 0, so
     * it gives false.
     */
    public boolean hasOneMissionLeft() {
        return (getMissionCount() - countCompletedMissions()) == 1;
    }
}
