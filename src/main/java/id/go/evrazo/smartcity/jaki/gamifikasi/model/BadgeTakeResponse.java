package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * The "questId" key maps to badgeId. The id is what onBadgeTaken passes on as the user-badge id.
 */
public class BadgeTakeResponse implements Serializable {

    @c_2("questId")
    private String badgeId;

    @c_2("completedAt")
    private String completedAt;

    @c_2("createdAt")
    private String createdAt;

    @c_2("id")
    private String id;

    @c_2("progress")
    private int progress;

    @c_2("updatedAt")
    private String updatedAt;

    @c_2("userId")
    private String userId;

    public String getId() {
        return id;
    }
}
