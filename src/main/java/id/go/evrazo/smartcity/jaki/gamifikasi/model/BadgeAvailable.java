/*
 * Gson model of one entry in a summary's "availableQuest" list. The id, name and description are
 * readable. The code and logo are deserialized but have no getters.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BadgeAvailable implements Serializable {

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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
