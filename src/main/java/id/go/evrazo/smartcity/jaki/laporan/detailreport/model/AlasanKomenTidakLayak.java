/*
 * Holds one selectable reason, made of an id and a text, behind read-only getters, and toString
 * prints both fields.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class AlasanKomenTidakLayak implements Serializable {

    private String id;
    private String reason;

    /**
     * Leaves both fields null, and nothing in this class assigns them afterwards.
     */
    public AlasanKomenTidakLayak() {

    }

    @Override
    public String toString() {
        return "ReportImprovement{" + "id='" + id + '\'' + ", reason='" + reason + '\'' + '}';
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
