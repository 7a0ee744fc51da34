/*
 * Gson model of a mission listed under an available badge. Only the name is exposed through a
 * getter.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AvailableMission implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is spelled "subMisions". Elements are typed Object, so Gson fills them with its
     * generic maps, lists or primitives.
     */
    @SerializedName("subMisions")
    private List<Object> subMissions;

    @SerializedName("urlAndroid")
    private String urlAndroid;

    @SerializedName("urlIos")
    private String urlIos;

    public String getName() {
        return name;
    }

}
