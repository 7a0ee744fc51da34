/*
 * The callbacks that MarketDetailRenderer drives; MarketDetailFragment implements them for one
 * market.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailViewState;

public interface MarketDetailView {
    void showLoading(boolean show);
    void openMarketList(String error);
    void showMarketDetail(MarketDetail pasar);
    void render(MarketDetailViewState state);
}
