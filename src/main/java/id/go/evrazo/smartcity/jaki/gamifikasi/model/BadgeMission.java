package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import s9.c_2;

/**
 * Completion comes from the presence of completedAt, not from progress. The "mision" key is used
 * as written.
 */
public class BadgeMission implements Serializable {

    @c_2("userQuestSubMisions")
    private List<BadgeSubMission> badgeSubMissions;

    @c_2("completedAt")
    private String completedAt;

    @c_2("id")
    private String id;

    @c_2("mision")
    private Mission mission;

    @c_2("progress")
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

    public boolean isCompleted() {
        return getCompletedAt() != null;
    }
}
