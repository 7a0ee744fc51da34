/*
 * Gson model of a completed badge entry. The "quest" object is mapped to a Badge, next to the
 * user's id, completion time and progress.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BadgeCompleted implements Serializable {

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
}
