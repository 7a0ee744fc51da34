package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

public class BadgeSubMission implements Serializable {

    @c_2("completedAt")
    private String completedAt;

    @c_2("id")
    private String id;

    @c_2("subMision")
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
