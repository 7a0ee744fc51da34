/*
 * Callbacks a commodity detail presenter uses to toggle loading, report an error and deliver the
 * loaded detail.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;

public interface CommodityDetailView {
    void showProgress(boolean loading);
    void showError(String errMessage);
    void showDetailCommodity(CommodityDetailResponse data);
}
