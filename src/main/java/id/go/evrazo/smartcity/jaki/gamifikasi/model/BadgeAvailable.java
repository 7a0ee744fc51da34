package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * An entry in BadgeSummary's available list. Its id is the badge's own id.
 */
public class BadgeAvailable implements Serializable {

    @c_2("code")
    private String code;

    @c_2("description")
    private String description;

    @c_2("id")
    private String id;

    @c_2("logo")
    private String logo;

    @c_2("name")
    private String name;


    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
