/*
 * Gson model of badge totals. The fields carry shorter Java names than their JSON keys. A missing
 * key leaves its count at the int default of 0.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BadgeStatus implements Serializable{

    @SerializedName("totalQuestAvailable")
    private int totalAvailable;

    @SerializedName("totalQuestsCompleted")
    private int totalCompleted;

    @SerializedName("totalQuestsProgress")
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
