package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import s9.c_2;

public class BadgeDetail implements Serializable {

    @c_2("quest")
    private Badge badge;

    @c_2("userQuestMisions")
    private List<BadgeMission> badgeMissions;

    @c_2("completedAt")
    private String completedAt;

    @c_2("id")
    private String id;

    @c_2("progress")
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
     * Expects the mission list to be set. Only the presence of completedAt is checked.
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

    /**
     * Completion depends only on completedAt being present. The progress value is not consulted.
     */
    public boolean isCompleted() {
        return completedAt != null;
    }

    /**
     * For example, 5 missions with 4 completed gives true. With all 5 completed the difference is
     * 0, so the result is false.
     */
    public boolean hasOneMissionLeft() {
        return (getMissionCount() - countCompletedMissions()) == 1;
    }
}
