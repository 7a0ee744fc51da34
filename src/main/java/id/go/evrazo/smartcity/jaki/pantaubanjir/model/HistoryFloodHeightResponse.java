package id.go.evrazo.smartcity.jaki.pantaubanjir.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded water height of a flood: when ("at", UTC with a numeric offset), the alert state 1
 * to 4 and the height range in centimetres.
 */
public class HistoryFloodHeightResponse {

    @SerializedName("at")
    @Expose
    private String at;

    @SerializedName("state")
    @Expose
    private Integer state;

    @SerializedName("min")
    @Expose
    private Integer min;

    @SerializedName("max")
    @Expose
    private Integer max;

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }
}
