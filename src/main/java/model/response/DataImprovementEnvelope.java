/*
 * Response body holding data improvement entries in data alongside list metadata in meta; only the
 * list has a getter.
 */
package model.response;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.List;

public class DataImprovementEnvelope {
    private List<DataImprovementResponse> data;
    private ServiceListMeta meta;

    public List<DataImprovementResponse> getData() {
        return data;
    }
}
