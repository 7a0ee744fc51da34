package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import s9.c_2;

/**
 * The "mision" object inside a BadgeMission. urlAndroid is the only link exposed by a getter.
 */
public class Mission implements Serializable {

    @c_2("description")
    private String description;

    @c_2("id")
    private String id;

    @c_2("name")
    private String name;

    @c_2("urlAndroid")
    private String urlAndroid;

    @c_2("urlIos")
    private String urlIos;


    public String getName() {
        return name;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }
}
