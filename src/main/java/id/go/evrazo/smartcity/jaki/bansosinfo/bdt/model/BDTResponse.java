/*
 * Gson model for a response whose data field holds the list of BDTItem records. The field stays
 * null when the JSON has no data.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BDTResponse implements Serializable {

    @Expose
    @SerializedName("data")
    private List<BDTItem> data = null;


    public List<BDTItem> getData() {
        return data;
    }

}
