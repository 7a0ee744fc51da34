/*
 * Holds a list of ListCommodity items with a ServiceListMeta; only the list has a getter.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;

import java.util.List;

public class ListCommodityResponse {

    private List<ListCommodity> data;
    private ServiceListMeta meta;

    /**
     * Returns the list field as is, which is null when nothing assigned it.
     */
    public List<ListCommodity> getData() {
        return data;
    }
}
