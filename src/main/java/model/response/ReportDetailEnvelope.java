/*
 * Response body holding one Report in data and a nested meta with a page cursor, a limit and a
 * total; only the report has a getter.
 */
package model.response;

import id.go.evrazo.smartcity.jaki.common.model.rest.PageCursor;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;

public class ReportDetailEnvelope {
    private Report data;
    private ReportListMeta meta;

    public Report getData() {
        return data;
    }

    public static class ReportListMeta {
        private PageCursor cursor;
        private int limit;
        private int total;
    }
}
