/*
 * Holds a list of ListMarket items with a ServiceListMeta; only the list has a getter.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;

import java.util.List;

public class ListMarketResponse {

    private List<ListMarket> data;
    private ServiceListMeta meta;

    /**
     * Returns the list field as is, which is null when nothing assigned it.
     */
    public List<ListMarket> getData() {
        return data;
    }

}
