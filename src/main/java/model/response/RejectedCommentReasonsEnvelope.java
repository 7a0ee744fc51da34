/*
 * Response body holding a list of AlasanKomenTidakLayak entries in data plus list metadata in
 * meta; only data has a getter.
 */
package model.response;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayak;

import java.util.List;

public class RejectedCommentReasonsEnvelope {
    private List<AlasanKomenTidakLayak> data;
    private ServiceListMeta meta;

    public List<AlasanKomenTidakLayak> getData() {
        return data;
    }
}
