package id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.model;

import java.io.Serializable;

import app.oblelia.state.PasswordResult;
import jsonannotations.JsonIncluded;
import jsonannotations.SerializedName;

public class InfoHouseResponse implements Serializable {


    /**
     * Stays null when the "data" key is absent, so callers of getData must handle null.
     */
    @JsonIncluded
    @SerializedName("data")
    private PasswordResult data = null;

    /**
     * Get data
     * @return data
     **/
    public PasswordResult getData() {
        return data;
    }

}
