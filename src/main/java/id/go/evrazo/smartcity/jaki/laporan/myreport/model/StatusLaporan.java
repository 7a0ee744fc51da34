/*
 * Serializable report summary: a count stored as a string plus a list of LegendItem stages, both
 * read-only here.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import java.io.Serializable;
import java.util.List;

import app.legend.LegendItem;

public class StatusLaporan implements Serializable {

    private String reportCount;
    private List<LegendItem> stages;

    public String getReportCount() {
        return reportCount;
    }

    public List<LegendItem> getStages() {
        return stages;
    }

    /**
     * Prints both fields for debugging. A null count or a null list appears as the text null
     * rather than throwing.
     */
    @Override
    public String toString() {
        return "StatusLaporan{" +
                "report count='" + reportCount + '\'' +
                ", stages=" + stages +
                '}';
    }
}
