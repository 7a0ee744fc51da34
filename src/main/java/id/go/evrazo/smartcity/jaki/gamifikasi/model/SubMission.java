/*
 * Gson model of a sub-mission definition. Only the name and the Android URL are exposed, while the
 * description, id and iOS URL are stored without getters.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubMission implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("urlAndroid")
    private String urlAndroid;

    @SerializedName("urlIos")
    private String urlIos;

    public String getName() {
        return name;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }
}
