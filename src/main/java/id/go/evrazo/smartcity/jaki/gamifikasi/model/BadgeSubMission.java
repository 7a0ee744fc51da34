/*
 * Gson model of a user's sub-mission, under the key "subMision". It is completed exactly when
 * completedAt is non-null.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BadgeSubMission implements Serializable {

    @SerializedName("completedAt")
    private String completedAt;

    @SerializedName("id")
    private String id;

    @SerializedName("subMision")
    private SubMission subMission;

    public String getCompletedAt() {
        return completedAt;
    }

    public SubMission getSubMission() {
        return subMission;
    }

    public boolean isCompleted() {
        return getCompletedAt() != null;
    }
}
