package app.reportlist;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest.ReportServiceListMeta;

import java.util.List;

/**
 * Response shape for a report list, holding the data array and its metadata; with no setters, its
 * fields are filled by deserialization and stay null before that.
 */
public class ReportListResponse {

    private List<Report> data;
    private ReportServiceListMeta meta;

    public List<Report> getReports() {
        return this.data;
    }

    public ReportServiceListMeta getMeta() {
        return this.meta;
    }

}
