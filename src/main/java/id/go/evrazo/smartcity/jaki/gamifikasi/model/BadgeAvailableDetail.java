package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import s9.c_2;

/**
 * The key "misions" is used as written, while the field is named missions.
 */
public class BadgeAvailableDetail implements Serializable {
    @c_2("id")
    private String id;

    @c_2("misions")
    private List<AvailableMission> missions;

    @c_2("name")
    private String name;

    public List<AvailableMission> getMissions() {
        return missions;
    }

    public String getName() {
        return name;
    }
}
