/*
 * Wraps a response body whose only mapped member is "data", bound by Gson through the Expose and
 * SerializedName annotations. getData returns null when the payload has no such field.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.model;

import java.io.Serializable;

import dortelix.DortelixResidentData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvvidorResponse implements Serializable {


    @Expose
    @SerializedName("data")
    private DortelixResidentData data = null;

    /**
     * Get data
     * @return data
     **/
    public DortelixResidentData getData() {
        return data;
    }

}
