/*
 * Wraps a Gson-mapped response whose "data" member is deserialized as a PasswordResult. getData
 * gives null if the payload had no such field.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.model;

import java.io.Serializable;

import app.oblelia.state.PasswordResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoHouseResponse implements Serializable {


    @Expose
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
