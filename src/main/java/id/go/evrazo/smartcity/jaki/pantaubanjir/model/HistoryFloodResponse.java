/*
 * Holds one flood record parsed from JSON by Gson: an id, a source, a start time kept as an
 * unparsed string, and a list of height readings. The getters and setters only pass values
 * through. Any field whose key is absent from the JSON stays null.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryFloodResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("height_histories")
    @Expose
    private List<HistoryFloodHeightResponse> heightHistories = null;


    @SerializedName("started_at")
    @Expose
    private String startedAt;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<HistoryFloodHeightResponse> getHeightHistories() {
        return heightHistories;
    }

    public void setHeightHistories(List<HistoryFloodHeightResponse> heightHistories) {
        this.heightHistories = heightHistories;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

}
