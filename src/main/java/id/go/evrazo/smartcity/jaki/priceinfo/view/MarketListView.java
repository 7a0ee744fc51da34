/*
 * Callbacks a screen implements to show a loading state, an error message, or a loaded list of
 * ListMarketDataResponse items.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketDataResponse;

import java.util.List;

public interface MarketListView {

    void showProgress(boolean show);
    void showError(String errorMessage);
    void showMarket(List<ListMarketDataResponse> data);

}
