package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * The "quest" key holds the nested Badge. The id here belongs to this entry, not to the badge.
 */
public class BadgeCompleted implements Serializable {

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
}
