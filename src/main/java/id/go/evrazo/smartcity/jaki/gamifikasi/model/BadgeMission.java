/*
 * Gson model of one mission in a user's badge. It holds nested sub-missions and mission data under
 * the key "mision". A mission counts as completed only when its completedAt string is non-null;
 * the progress number is ignored.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BadgeMission implements Serializable {

    @SerializedName("userQuestSubMisions")
    private List<BadgeSubMission> badgeSubMissions;

    @SerializedName("completedAt")
    private String completedAt;

    @SerializedName("id")
    private String id;

    @SerializedName("mision")
    private Mission mission;

    @SerializedName("progress")
    private int progress;

    public List<BadgeSubMission> getBadgeSubMissions() {
        return badgeSubMissions;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public Mission getMission() {
        return mission;
    }

    /**
     * BadgeDetail counts completed missions with this check, so a mission without a completion
     * time stays pending whatever its progress value.
     */
    public boolean isCompleted() {
        return getCompletedAt() != null;
    }
}
