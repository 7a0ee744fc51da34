/*
 * Response body holding a list of ReportHistory entries in data and list metadata in meta.
 */
package model.response;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;

import java.util.List;

public class ReportHistoryEnvelope {
    private List<ReportHistory> data;
    private ServiceListMeta meta;

    public List<ReportHistory> getData() {
        return data;
    }
}
