/*
 * Callbacks a screen implements to show a loading state, an error message, or a loaded list of
 * ListMarketInCommodityDataResponse items.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityDataResponse;

import java.util.List;

public interface MarketListInCommodityView {

    void showProgress(boolean show);
    void showError(String errorMessage);
    void showMarket(List<ListMarketInCommodityDataResponse> data);

}
