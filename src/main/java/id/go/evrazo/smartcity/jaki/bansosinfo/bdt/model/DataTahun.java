/*
 * Gson model for one entry of a BDTItem's dataTahun list, holding the year field as a string.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTahun implements Serializable {

    @Expose
    @SerializedName("year")
    private String year;
    public String getYear() {
        return year;
    }

}
