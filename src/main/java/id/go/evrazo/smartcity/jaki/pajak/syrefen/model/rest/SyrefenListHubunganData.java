package id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest;

import java.io.Serializable;

import json.JsonIncluded;
import com.google.gson.annotations.SerializedName;

public class SyrefenListHubunganData implements Serializable {

    @JsonIncluded
    @SerializedName("value")
    private String value;

    @JsonIncluded
    @SerializedName("display")
    private String display;

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }

    /**
     * String conversion of an item gives display, not value. It is null when display is unset.
     */
    @Override
    public String toString() {
        return display;
    }
}
