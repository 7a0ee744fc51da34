/*
 * Holds a list of ListMarketInCommodity items with a ServiceListMeta; only the list has a getter.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;

import java.util.List;

public class ListMarketInCommodityResponse {

    /**
     * No code here assigns the list, so getData can return null as well as an empty list.
     */
    private List<ListMarketInCommodity> data;
    private ServiceListMeta meta;

    public List<ListMarketInCommodity> getData() {
        return data;
    }
}
