/*
 * The contract that CommodityDetailRenderer drives; renderState takes a whole state, and the other
 * three methods each apply one part of it.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailViewState;

public interface CommodityDetailView {

    void showLoading(boolean loading);
    void showMessage(String message);
    void renderState(CommodityDetailViewState state);
    void showCommodityDetail(CommodityDetail commodityDetail);
}
