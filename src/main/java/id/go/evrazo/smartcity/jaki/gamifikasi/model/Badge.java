package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * The three constants are the badge types that detail screens compare against.
 */
public class Badge implements Serializable {

    /**
     * These string values are compared with equals, so the case must match.
     */
    public static final String AVAILABLE = "available";
    public static final String PROGRESS = "progress";
    public static final String COMPLETED = "completed";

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

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
