/*
 * Callbacks the market commodity presenter uses to drive its screen: a progress indicator, an
 * error message and the loaded list.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketDataResponse;

import java.util.List;

public interface CommodityListInMarketView {

    void showProgress(boolean show);

    void showError(String message);

    void showCommodity(List<ListCommodityInMarketDataResponse> commodities);
}
