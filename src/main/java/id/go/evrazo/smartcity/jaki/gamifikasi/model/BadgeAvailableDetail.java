/*
 * Gson model of an available badge's detail: its id, name and list of missions.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BadgeAvailableDetail implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * The JSON key is spelled "misions" and maps to the Java field missions.
     */
    @SerializedName("misions")
    private List<AvailableMission> missions;

    @SerializedName("name")
    private String name;

    public List<AvailableMission> getMissions() {
        return missions;
    }

    public String getName() {
        return name;
    }
}
