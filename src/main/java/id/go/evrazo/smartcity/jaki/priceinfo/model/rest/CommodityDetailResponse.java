/*
 * Wraps a single CommodityDetail item, readable through getData.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model.rest;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetail;

public class CommodityDetailResponse {

    /**
     * No code here assigns this field, so getData returns null until something fills it.
     */
    private CommodityDetail data;

    public CommodityDetail getData() {
        return data;
    }
}
