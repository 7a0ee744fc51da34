/*
 * Gson model of a badge's core data, plus the three string values used as badge types.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Badge implements Serializable {

    /**
     * These strings are stored in AchievementDetailParam and compared with equals to choose which
     * detail fragment to show, so their exact spelling matters.
     */
    public static final String AVAILABLE = "available";
    public static final String PROGRESS = "progress";
    public static final String COMPLETED = "completed";

    /**
     * Fields without getters are still filled by Gson but are not read in this code.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    @SerializedName("logo")
    private String logo;

    @SerializedName("name")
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
