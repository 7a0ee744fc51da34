/*
 * Gson model of an in-progress badge entry. It exposes the "quest" Badge, its id and an integer
 * progress, which stays 0 when the JSON lacks it.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BadgeProgress implements Serializable {

    @SerializedName("quest")
    private Badge badge;

    @SerializedName("completedAt")
    private String completedAt;

    @SerializedName("id")
    private String id;

    @SerializedName("progress")
    private int progress;

    public Badge getBadge() {
        return badge;
    }

    public String getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }
}
