package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import s9.c_2;

/**
 * The "subMisions" key string is used exactly as written, and the field name differs from it.
 */
public class AvailableMission implements Serializable {

    @c_2("id")
    private String id;

    @c_2("name")
    private String name;

    @c_2("subMisions")
    private List<Object> subMissions;

    @c_2("urlAndroid")
    private String urlAndroid;

    @c_2("urlIos")
    private String urlIos;

    public String getName() {
        return name;
    }

}
