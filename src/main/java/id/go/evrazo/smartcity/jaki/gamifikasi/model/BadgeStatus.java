package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * The keys mix singular and plural forms, "totalQuestAvailable" and "totalQuests…", and are used
 * as written.
 */
public class BadgeStatus implements Serializable{

    @c_2("totalQuestAvailable")
    private int totalAvailable;

    @c_2("totalQuestsCompleted")
    private int totalCompleted;

    @c_2("totalQuestsProgress")
    private int totalProgress;

    public int getTotalAvailable() {
        return totalAvailable;
    }

    public int getTotalCompleted() {
        return totalCompleted;
    }

    public int getTotalProgress() {
        return totalProgress;
    }
}
