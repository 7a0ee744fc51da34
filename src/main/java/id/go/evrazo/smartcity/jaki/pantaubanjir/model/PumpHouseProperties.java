/*
 * Carries the running, idle and total pump counts, an id and a report time of one record, which
 * Gson fills from snake_case JSON keys through @SerializedName.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PumpHouseProperties {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("running_pumps")
    @Expose
    private Integer runningPumps;

    /**
     * Integer wrappers, as here and in the other counts, let a missing or JSON null value arrive
     * as null rather than 0; unboxing such a value into int throws NullPointerException.
     */
    @SerializedName("idle_pumps")
    @Expose
    private Integer idlePumps;

    @SerializedName("total_pumps")
    @Expose
    private Integer totalPumps;

    /**
     * Gson reads and writes this field through the "reported_at" key, so the field's own spelling
     * has no effect on the JSON; the time stays an unparsed string.
     */
    @SerializedName("reported_at")
    @Expose
    private String reportedlAt;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRunningPumps() {
        return runningPumps;
    }

    public void setRunningPumps(Integer runningPumps) {
        this.runningPumps = runningPumps;
    }

    public Integer getIdlePumps() {
        return idlePumps;
    }

    public void setIdlePumps(Integer idlePumps) {
        this.idlePumps = idlePumps;
    }

    public Integer getTotalPumps() {
        return totalPumps;
    }

    public void setTotalPumps(Integer totalPumps) {
        this.totalPumps = totalPumps;
    }

    public String getReportedAt() {
        return reportedlAt;
    }

    public void setReportedAt(String reportedlAt) {
        this.reportedlAt = reportedlAt;
    }
}
