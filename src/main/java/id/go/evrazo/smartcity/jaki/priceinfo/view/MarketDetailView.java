/*
 * Callbacks a market detail presenter uses to toggle loading, report an error, and hand over one
 * market's detail response.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailResponse;

public interface MarketDetailView {

    void showProgress(boolean active);

    void showError(String message);

    void showDetailMarket(MarketDetailResponse dataResponse);
}
