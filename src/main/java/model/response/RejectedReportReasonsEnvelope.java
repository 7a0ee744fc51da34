/*
 * Response body holding a list of AlasanLaporanTidakLayak entries in data plus list metadata in
 * meta; only data has a getter.
 */
package model.response;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayak;

import java.util.List;

public class RejectedReportReasonsEnvelope {
    private List<AlasanLaporanTidakLayak> data;
    private ServiceListMeta meta;

    public List<AlasanLaporanTidakLayak> getData() {
        return data;
    }
}
