/*
 * A value and display string pair read from JSON. @Expose only matters if Gson is built to exclude
 * fields that lack the annotation.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyrefenListHubunganData implements Serializable {

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("display")
    private String display;

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Anything that renders this object through toString shows the display text. It shows null
        // when "display" was missing.
        return display;
    }
}
