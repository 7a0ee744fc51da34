/*
 * Gson model of the reply returned when a badge is taken. Only the id is exposed.
 * AchievementDetailActivity uses it as the user badge id for the progress view.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BadgeTakeResponse implements Serializable {

    /**
     * Mapped from "questId" and kept apart from id, which identifies the user's badge record.
     */
    @SerializedName("questId")
    private String badgeId;

    @SerializedName("completedAt")
    private String completedAt;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("id")
    private String id;

    @SerializedName("progress")
    private int progress;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("userId")
    private String userId;

    public String getId() {
        return id;
    }
}
