/*
 * Wraps a single MarketDetail item, readable through getData.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model.rest;

import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetail;

public class MarketDetailResponse {
    /**
     * No code here assigns this field, so getData returns null until something fills it.
     */
    private MarketDetail data;

    public MarketDetail getData() {
        return data;
    }
}
