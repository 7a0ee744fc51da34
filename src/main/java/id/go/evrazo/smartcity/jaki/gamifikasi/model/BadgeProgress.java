package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * An entry in BadgeSummary's in-progress list. Its id is this entry's own id.
 */
public class BadgeProgress implements Serializable {

    @c_2("quest")
    private Badge badge;

    @c_2("completedAt")
    private String completedAt;

    @c_2("id")
    private String id;

    @c_2("progress")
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
